// Stand-in for the player library's Assertions: argument checks.
package mediautil;

public class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
