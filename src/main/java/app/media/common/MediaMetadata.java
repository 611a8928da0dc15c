/*
 * Only the nested Builder can be created; MediaMetadata itself has a private constructor.
 */
package app.media.common;

/**
 * Descriptive media metadata; metadata entries fill its Builder.
 */
public final class MediaMetadata {
    private MediaMetadata() {
    }

    public static final class Builder {
    }
}
