// Stand-in for the player library's playback error.
package m1;

public class d0_2 extends Exception {
}
