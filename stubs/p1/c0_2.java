// Stand-in for the player library's Util under its short name: API level and microsecond conversion.
package p1;

public final class c0_2 extends mediautil.Util {
    /** The API level the player acts on. */
    public static int a_5 = SDK_INT;

    /** Microseconds to milliseconds; the unset and end-of-source markers stay as they are. */
    public static long P(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
