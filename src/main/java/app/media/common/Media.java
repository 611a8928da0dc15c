/*
 * Media has no instances. UriConfig takes the builder's uri when it is built, so later changes to
 * the builder leave the config as it was.
 */
package app.media.common;

import android.net.Uri;

/**
 * Media item parts that are restored from a Bundle.
 */
public final class Media {
    private Media() {
    }

    /** A configuration that names the URI to load. */
    public static final class UriConfig implements Bundleable {
        public static final String KEY_URI = "uri";
        public final Uri uri;

        public UriConfig(Builder builder) {
            this.uri = builder.uri;
        }

        public static final class Builder {
            public Uri uri;
        }
    }
}
