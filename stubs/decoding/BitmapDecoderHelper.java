// Stand-in for the image library's ImageDecoder helper: the software allocator.
package decoding;

import android.graphics.ImageDecoder;

public final class BitmapDecoderHelper {
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
