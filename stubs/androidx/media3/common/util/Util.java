// Stand-in for the player library's Util: the device's API level and microsecond conversion.
package androidx.media3.common.util;

import android.os.Build;

public final class Util {
    /** The API level the player acts on. */
    public static int SDK_INT = Build.VERSION.SDK_INT;

    /** Microseconds to milliseconds; the unset and end-of-source markers stay as they are. */
    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
