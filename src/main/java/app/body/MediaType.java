/*
 * Wraps media type text once it is known to begin with a type/subtype pair of token characters;
 * the text, parameters included, is kept and printed exactly as given.
 */
package app.body;

import java.util.regex.Pattern;

/**
 * A media type such as "image/png" or "text/plain; charset=utf-8".
 */
public final class MediaType {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    /** The type and subtype at the start of a media type. */
    public static final Pattern TYPE_SUBTYPE = Pattern.compile(TOKEN + "/" + TOKEN);

    public final String mediaType;

    MediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return mediaType;
    }

    public static final class Companion {
        /** Parses a media type; throws IllegalArgumentException when it is not one. */
        public static MediaType get(String mediaType) {
            // lookingAt anchors only at the start, so trailing parameters such as ";
            // charset=utf-8" pass, while "text" alone throws.
            if (!TYPE_SUBTYPE.matcher(mediaType).lookingAt()) {
                throw new IllegalArgumentException("No subtype found for: \"" + mediaType + '"');
            }
            return new MediaType(mediaType);
        }
    }
}
