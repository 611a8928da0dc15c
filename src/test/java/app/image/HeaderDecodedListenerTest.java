/*
 * Checks that HeaderDecodedListener configures ImageDecoder from Glide options and a requested
 * size. It decodes a real 1001x750 PNG and keeps the decoder passed to the header callback so its
 * settings can be read afterwards. A third test covers small helpers: DirectResource's null check,
 * IdentityTransformation with a resource, and BuilderCompat copying a network request onto a
 * JobInfo builder.
 */
package app.image;

import static org.junit.Assert.*;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.*;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HeaderDecodedListenerTest {
    /**
     * Captured in the header callback so the tests can read its settings after decoding.
     */
    private ImageDecoder decoder;

    /** Decodes a 1001x750 PNG with the listener, as the image loader does. */
    private Bitmap decode(HeaderDecodedListener listener) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An odd width makes rounding in the scaled size visible.
        Bitmap.createBitmap(1001, 750, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())),
                (d, info, source) -> {
                    decoder = d;
                    listener.onHeaderDecoded(d, info, source);
                });
    }

    @Test
    public void configuresTheDecoderFromTheOptionsAndTheRequestedSize() throws Exception {
        Options options = new Options()
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, true)
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .set(Downsampler.PREFERRED_COLOR_SPACE, PreferredColorSpace.DISPLAY_P3);
        // The request is 500x375 and the result is 501x375. 750 halves exactly, while 1001 halves
        // to 500.5, which comes out as 501.
        Bitmap bitmap = decode(new HeaderDecodedListener(500, 375, options));
        assertEquals(501, bitmap.getWidth());
        assertEquals(375, bitmap.getHeight());
        // The allowed hardware config shows up as the hardware allocator, and PREFER_RGB_565 as
        // the low-RAM memory policy.
        assertEquals(ImageDecoder.ALLOCATOR_HARDWARE, decoder.getAllocator());
        assertEquals(ImageDecoder.MEMORY_POLICY_LOW_RAM, decoder.getMemorySizePolicy());
        // A listener that returns false makes ImageDecoder fail on an incomplete image rather than
        // return part of it.
        assertFalse(decoder.getOnPartialImageListener().onPartialImage(null));
        // The PNG is not wide gamut, so Display P3 is not used.
        assertEquals(ColorSpace.get(ColorSpace.Named.SRGB), ReflectionHelpers.getField(decoder, "mDesiredColorSpace"));
    }

    @Test
    public void defaultsKeepTheSoftwareAllocatorAndOriginalSizeForMinValue() throws Exception {
        Options options = new Options().set(DownsampleStrategy.OPTION, DownsampleStrategy.FIT_CENTER);
        // Integer.MIN_VALUE for both sides keeps the original 1001x750 size.
        Bitmap bitmap = decode(new HeaderDecodedListener(Integer.MIN_VALUE, Integer.MIN_VALUE, options));
        assertEquals(1001, bitmap.getWidth());
        assertEquals(750, bitmap.getHeight());
        assertEquals(ImageDecoder.ALLOCATOR_SOFTWARE, decoder.getAllocator());
        assertEquals(ImageDecoder.MEMORY_POLICY_DEFAULT, decoder.getMemorySizePolicy());
        // With no color-space option, the desired color space is left null.
        assertNull(ReflectionHelpers.getField(decoder, "mDesiredColorSpace"));
    }

    @Test
    public void resourceTransformationAndBuilderHelpers() {
        try {
            // Constructing with null throws NullPointerException, so a DirectResource never holds
            // null.
            new DirectResource<String>(null);
            fail();
        } catch (NullPointerException expected) {
        }
        Resource<String> resource = new DirectResource<>("x");
        assertSame(resource, IdentityTransformation.INSTANCE.a(
                new GlideContext(RuntimeEnvironment.getApplication()), resource, 10, 10));

        NetworkRequest request = new NetworkRequest.Builder().build();
        JobInfo.Builder builder = new JobInfo.Builder(1,
                new ComponentName(RuntimeEnvironment.getApplication(), "app.Job"));
        // The required network on the built job is the request that was passed in.
        BuilderCompat.applyNetworkRequest(builder, request);
        assertEquals(request, builder.build().getRequiredNetwork());
    }
}
