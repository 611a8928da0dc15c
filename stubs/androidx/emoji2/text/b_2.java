// Stand-in for the compiled-in ImageDecoder helper (API 28): the low-RAM memory policy.
package androidx.emoji2.text;

import android.graphics.ImageDecoder;

public final class b_2 {
    public static void g(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
