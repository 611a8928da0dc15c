// Stand-in for the player library's video settings, restored from a Bundle.
package video;

import android.os.Bundle;

public final class Video {
    private Video() {
    }

    public static final class Config implements app.media.common.Bundleable {
        public static final Config DEFAULT = new Config(new Builder(Bundle.EMPTY));

        public Config(Builder builder) {
        }

        /** No limit is read: nothing uses them. */
        public static final class Builder {
            public Builder(Bundle bundle) {
            }
        }
    }
}
