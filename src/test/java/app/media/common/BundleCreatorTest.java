/*
 * Checks that a BundleCreator built with a kind number restores the matching type from a Bundle,
 * and how it behaves when keys are missing. It also checks that the same object serves as an
 * extractor factory, a codec filter and a component provider. One shared Bundle holds the keys for
 * every kind at once, so each restore has to pick out only its own keys.
 */
package app.media.common;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleCreatorTest {
    /**
     * A new creator is built for every call, so nothing from one restore carries over to the next.
     */
    private static Bundleable restore(int kind, Bundle bundle) {
        return new BundleCreator(kind).fromBundle(bundle);
    }

    @Test
    public void restoresEachKindFromBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Media.UriConfig.KEY_URI, Uri.parse("content://a"));
        bundle.putInt(ColorInfo.KEY_COLOR_TRANSFER, 7);
        bundle.putInt(Options.KEY_ENABLED, 1);
        bundle.putFloat(Speed.KEY_SPEED, 1.5f);
        bundle.putInt(Clipping.Builder.KEY_WINDOW_INDEX, 2);
        bundle.putLong(Clipping.Builder.KEY_POSITION_MS, 300L);
        Bundle attributes = new Bundle();
        attributes.putLongArray(Attributes.KEY_GROUP_TIMES_US, new long[]{0L, 5000L});
        bundle.putBundle(Clipping.Builder.KEY_ATTRIBUTES, attributes);

        // Every kind below reads from this same bundle, so keys meant for other kinds must not
        // disturb it.
        assertEquals("content://a", ((Media.UriConfig) restore(0, bundle)).uri.toString());
        ColorInfo color = (ColorInfo) restore(1, bundle);
        // The color space is expected to be 0 because the bundle never sets one, while the
        // transfer comes back as the 7 put in above.
        assertEquals(0, color.colorSpace);
        assertEquals(7, color.colorTransfer);
        assertEquals(1.5f, ((Speed) restore(2, bundle)).speed, 0f);
        Clipping.Builder clipping = (Clipping.Builder) restore(4, bundle);
        assertEquals(2, clipping.windowIndex);
        assertEquals(300L, clipping.positionInWindowUs);
        assertEquals(5000L, clipping.getAdGroupTimeUs(1));
        // Kind 3 is only checked for its type, since nothing in the bundle is aimed at it.
        assertTrue(restore(3, bundle) instanceof video.Video.Config);
    }

    @Test
    public void missingValuesFailOrFallBack() {
        Bundle enabled = new Bundle();
        enabled.putInt(Options.KEY_ENABLED, 1);
        // With only the enabled flag present, speed falls back to 1.0. With no keys at all,
        // restoring kind 2 throws IllegalArgumentException instead, so that flag decides between a
        // default and a failure.
        assertEquals(1.0f, ((Speed) restore(2, enabled)).speed, 0f);
        assertSame(Attributes.EMPTY, ((Clipping.Builder) restore(4, new Bundle())).attributes);
        // Kind 0 has no URI to read, and this surfaces as a NullPointerException rather than a
        // default.
        assertThrows(NullPointerException.class, () -> restore(0, new Bundle()));
        assertThrows(IllegalArgumentException.class, () -> restore(2, new Bundle()));
    }

    @Test
    public void servesAsFactoryCodecFilterAndProvider() {
        BundleCreator creator = new BundleCreator(0);
        extractors.Extractor[] first = creator.createExtractorsForUri(Uri.EMPTY, null);
        assertTrue(first.length == 1 && first[0] instanceof mp4.Mp4Extractor);
        // Each call is expected to build new extractor instances, so the result of
        // createExtractorsForUri is not shared with createExtractors.
        assertNotSame(first[0], creator.createExtractors()[0]);
        // Codec support depends only on the name: the two names here give 1 and 0.
        assertEquals(1, creator.getCodecSupport(new mediacodec.CodecInfo("OMX.google.vp8")));
        assertEquals(0, creator.getCodecSupport(new mediacodec.CodecInfo("c2.android.vp8")));

        Components.Registry registry = new Components.Registry();
        creator.registerComponents(registry);
        // The creator registers exactly the component it provides, and its priority is expected to
        // be 1003.
        assertEquals(1003, registry.components.get(0).priority);
    }
}
