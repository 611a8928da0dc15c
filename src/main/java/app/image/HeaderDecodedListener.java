/*
 * Turns Glide decode options into ImageDecoder settings for one decode. The constructor reads the
 * format, downsample strategy, hardware permission and preferred color space from the options
 * once. When the platform reports the image header, onHeaderDecoded sets the allocator, memory
 * policy, partial-image listener, target size and target color space in turn. Both target sides
 * are the original sides scaled by one factor from the strategy, which keeps the aspect ratio.
 */
package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import decoding.BitmapDecoderHelper;

/**
 * Configures an {@link ImageDecoder} from the requested size and decode options once the
 * image header is known.
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public final DownsampleStrategy sizeCalculator;
    public final PreferredColorSpace colorSpace;
    public final boolean isHardwareAllowed;
    public final DecodeFormat pixelFormat;
    public final HardwareConfigState downsampler = HardwareConfigState.getInstance();
    public final int requestedWidth;
    public final int requestedHeight;

    public HeaderDecodedListener(int requestedWidth, int requestedHeight, Options options) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.pixelFormat = options.get(Downsampler.DECODE_FORMAT);
        this.sizeCalculator = options.get(DownsampleStrategy.OPTION);
        // A missing option counts as false rather than unboxing null.
        this.isHardwareAllowed = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null
                && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        this.colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(
            @NonNull ImageDecoder decoder,
            @NonNull ImageDecoder.ImageInfo info,
            @NonNull ImageDecoder.Source source) {
        // Exif orientation is passed as not required, and the check uses the requested size, not
        // the scaled one computed below.
        if (downsampler.isHardwareConfigAllowed(
                requestedWidth,
                requestedHeight,
                isHardwareAllowed,
                /* isExifOrientationRequired= */ false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            BitmapDecoderHelper.useSoftwareAllocator(decoder);
        }

        // Only the RGB 565 preference lowers memory use; other formats keep the decoder's default
        // policy.
        if (pixelFormat == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }

        decoder.setOnPartialImageListener(new PartialImageListener());

        Size originalSize = info.getSize();

        // Integer.MIN_VALUE stands for the original size.
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? originalSize.getWidth() :
                requestedWidth;
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? originalSize.getHeight() :
                requestedHeight;
        // For example, a 4000x3000 image whose strategy returns 0.25 gets a target of 1000x750
        // below.
        float requestSizeMultiplier = sizeCalculator.getScaleFactor(
                originalSize.getWidth(),
                originalSize.getHeight(),
                targetWidth,
                targetHeight);
        // Math.round rounds halves up, so a factor of 0.5 on a width of 1001 gives 500.5 and then
        // 501.
        int newTargetWidth = Math.round(originalSize.getWidth() * requestSizeMultiplier);
        int newTargetHeight = Math.round(originalSize.getHeight() * requestSizeMultiplier);

        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            originalSize.getWidth();
            originalSize.getHeight();
        }

        decoder.setTargetSize(newTargetWidth, newTargetHeight);

        if (colorSpace != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                // Display P3 is chosen only when it is requested and the source's own color space
                // is known and wide-gamut; every other case falls back to sRGB.
                ColorSpace.Named namedColorSpace =
                        ((colorSpace == PreferredColorSpace.DISPLAY_P3
                                && info.getColorSpace() != null
                                && info.getColorSpace().isWideGamut()))
                                ? ColorSpace.Named.DISPLAY_P3
                                : ColorSpace.Named.SRGB;
                decoder.setTargetColorSpace(ColorSpace.get(namedColorSpace));
            } else if (Build.VERSION.SDK_INT >= 26) {
                // API 26 and 27 always get sRGB, even when Display P3 was requested.
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }

    // Throw an exception on partial decodes.
    public static final class PartialImageListener implements ImageDecoder.OnPartialImageListener {

        @Override
        public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
            return false;
        }
    }
}
