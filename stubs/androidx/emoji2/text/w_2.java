// Stand-in for the compiled-in ImageDecoder helper (API 28): the hardware allocator.
package androidx.emoji2.text;

import android.graphics.ImageDecoder;

public final class w_2 {
    public static void h(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
}
