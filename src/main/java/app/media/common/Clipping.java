/*
 * Clipping has no instances. Its Builder is a Timeline.Period with all of Period's fields and set,
 * plus the Bundle keys under which a clipped part is stored.
 */
package app.media.common;

/**
 * A clipped part of a window, built the same way as a timeline period.
 */
public final class Clipping {
    private Clipping() {
    }

    public static final class Builder extends Timeline.Period implements Bundleable {
        public static final String KEY_WINDOW_INDEX = "window_index";
        public static final String KEY_START_MS = "start_ms";
        public static final String KEY_POSITION_MS = "position_ms";
        public static final String KEY_FLAG = "flag";
        public static final String KEY_ATTRIBUTES = "attributes";
    }
}
