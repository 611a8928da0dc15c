package app.body;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A media type such as "image/png" or "text/plain; charset=utf-8".
 */
public final class v_2 {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    /** The type and subtype at the start of a media type. */
    public static final Pattern d = Pattern.compile(TOKEN + "/" + TOKEN);

    public final String mediaType;
    public final String type;
    public final String subtype;

    v_2(String mediaType, String type, String subtype) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
    }

    @Override
    public String toString() {
        return mediaType;
    }

    public static final class a_2 {
        /** Parses a media type; throws IllegalArgumentException when it is not one. */
        public static v_2 b(String mediaType) {
            Matcher matcher = d.matcher(mediaType);
            if (!matcher.lookingAt()) {
                throw new IllegalArgumentException("No subtype found for: \"" + mediaType + '"');
            }
            return new v_2(mediaType, matcher.group(1).toLowerCase(), matcher.group(2).toLowerCase());
        }
    }
}
