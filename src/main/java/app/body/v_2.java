package app.body;

import java.util.regex.Pattern;

/**
 * A media type such as "image/png" or "text/plain; charset=utf-8".
 */
public final class v_2 {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    /** The type and subtype at the start of a media type. */
    public static final Pattern d = Pattern.compile(TOKEN + "/" + TOKEN);

    public final String mediaType;

    v_2(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return mediaType;
    }

    public static final class a_2 {
        /** Parses a media type; throws IllegalArgumentException when it is not one. */
        public static v_2 b(String mediaType) {
            if (!d.matcher(mediaType).lookingAt()) {
                throw new IllegalArgumentException("No subtype found for: \"" + mediaType + '"');
            }
            return new v_2(mediaType);
        }
    }
}
