// Stand-in for the player library's video settings: limits restored from a Bundle.
package video;

import android.os.Bundle;

public final class Video {
    private Video() {
    }

    public static final class Config implements app.media.common.Bundleable {
        public static final Config DEFAULT = new Config(new Builder(Bundle.EMPTY));
        public final int maxWidth;
        public final int maxHeight;
        public final int maxBitrate;

        public Config(Builder builder) {
            maxWidth = builder.maxWidth;
            maxHeight = builder.maxHeight;
            maxBitrate = builder.maxBitrate;
        }

        public static final class Builder {
            final int maxWidth;
            final int maxHeight;
            final int maxBitrate;

            /** Missing limits are unlimited. */
            public Builder(Bundle bundle) {
                maxWidth = bundle.getInt("max_width", Integer.MAX_VALUE);
                maxHeight = bundle.getInt("max_height", Integer.MAX_VALUE);
                maxBitrate = bundle.getInt("max_bitrate", Integer.MAX_VALUE);
            }
        }
    }
}
