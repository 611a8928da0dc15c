// Stand-in for the player library's Assertions under its short name: state checks.
package p1;

public final class a_2 extends mediautil.Assertions {
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
