/*
 * One class stands in for several unrelated media callbacks, and the kind given to the constructor
 * decides only how fromBundle decodes a Bundle; the other interface methods ignore it. fromBundle
 * reads the keys for the chosen kind and rebuilds the matching value. createExtractors and
 * createExtractorsForUri both return a new single MP4 extractor. registerComponents adds one
 * component to a registry, and getCodecSupport scores codecs by a name prefix.
 */
package app.media.common;

import android.net.Uri;
import android.os.Bundle;

import com.fenbevex.tusky.entity.DeletedStatus;
import com.fenbevex.tusky.entity.Filter;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import androidx.media3.common.util.Assertions;

import video.Video;

public final class BundleCreator implements Bundleable.Creator, mediautil.Extractors.Provider, mediacodec.MediaCodecUtil.Filter, extractors.ExtractorsFactory, functions.Consumer {
    /**
     * Selects the fromBundle branch: 0, 1, 2 and 4 have their own cases, and every other value, 3
     * included, falls to the default branch that builds a video config.
     */
    public final int kind;

    public BundleCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Each call allocates a new array holding a new extractor, so callers never share extractor
     * state between streams.
     */
    public final extractors.Extractor[] createExtractors() {
        return new extractors.Extractor[]{new mp4.Mp4Extractor()};
    }

    @Override // mediautil.Extractors.Provider
    public final void registerComponents(Object obj) {
        // The argument must be a registry, or the cast throws ClassCastException; the component is
        // registered with fixed arguments every time.
        Components.Registry registry = (Components.Registry) obj;
        int i = exoplayer.Versions.VERSION;
        exoplayer.Factory factory = new exoplayer.Factory(1);
        registry.register(new exoplayer.Component(2, factory, 1003));
    }

    @Override // functions.Consumer
    public final void onStatusDeleted(Object obj) {
        DeletedStatus deletedStatus = (DeletedStatus) obj;
        List<Filter> list = filters.Filters.ALL;
    }

    @Override // app.media.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        int i = this.kind;
        boolean booleanValue = false;
        switch (i) {
            case 0:
                Uri uri = (Uri) bundle.getParcelable(Media.UriConfig.KEY_URI);
                // getClass() throws NullPointerException when the bundle has no URI under the key,
                // so a missing URI fails here and not later inside the config.
                uri.getClass();
                Media.UriConfig.Builder builder = new Media.UriConfig.Builder();
                builder.uri = uri;
                return new Media.UriConfig(builder);
            case 1:
                // Any absent key falls back to 0 for the color space, range and transfer alike.
                return new ColorInfo(bundle.getInt(ColorInfo.KEY_COLOR_SPACE, 0), bundle.getInt(ColorInfo.KEY_COLOR_RANGE, 0), bundle.getInt(ColorInfo.KEY_COLOR_TRANSFER, 0));
            case 2:
                String str = Speed.KEY_SPEED;
                // The enabled entry must be stored as exactly 1; a missing key reads as -1, and
                // checkArgument then throws IllegalArgumentException.
                if (bundle.getInt(Options.KEY_ENABLED, -1) == 1) {
                    booleanValue = true;
                }
                Assertions.checkArgument(booleanValue);
                float f = bundle.getFloat(Speed.KEY_SPEED, -1.0f);
                // -1.0f is also the missing-key default, so a bundle without a speed, or one that
                // stores -1.0f, yields the no-argument Speed.
                if (f == -1.0f) {
                    return new Speed();
                }
                return new Speed(f);
            case 4:
                int i2 = bundle.getInt(Clipping.Builder.KEY_WINDOW_INDEX, 0);
                // A missing start reads as -9223372036854775807, one above Long.MIN_VALUE; the
                // window index and position default to 0, and the flag to false.
                long j = bundle.getLong(Clipping.Builder.KEY_START_MS, -9223372036854775807L);
                long j2 = bundle.getLong(Clipping.Builder.KEY_POSITION_MS, 0L);
                boolean z = bundle.getBoolean(Clipping.Builder.KEY_FLAG, false);
                Bundle bundle2 = bundle.getBundle(Clipping.Builder.KEY_ATTRIBUTES);
                // Nested attributes are decoded recursively through their own creator; without a
                // nested bundle, Attributes.EMPTY is used.
                Attributes attributes = bundle2 != null ? (Attributes) Attributes.CREATOR.fromBundle(bundle2) : Attributes.EMPTY;
                Clipping.Builder builder2 = new Clipping.Builder();
                builder2.set(null, null, i2, j, j2, attributes, z);
                // The builder itself is returned as the Bundleable, not an object built from it.
                return builder2;
            default:
                Video.Config config = Video.Config.DEFAULT;
                // The whole bundle goes to the builder constructor, which does the key reading for
                // this branch.
                Video.Config.Builder builder3 = new Video.Config.Builder(bundle);
                return new Video.Config(builder3);
        }
    }

    @Override // extractors.ExtractorsFactory
    public final extractors.Extractor[] createExtractorsForUri(Uri uri, Map map) {
        // The URI and map are ignored, so every source gets the same extractor set.
        return createExtractors();
    }

    @Override // mediacodec.MediaCodecUtil.Filter
    public final int getCodecSupport(Object obj) {
        mediacodec.CodecInfo codecInfo = (mediacodec.CodecInfo) obj;
        Pattern pattern = mediacodec.MediaCodecUtil.PATTERN;
        // Scores 1 for codec names that begin with OMX.google and 0 for all others; the match is
        // case-sensitive.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }
}
