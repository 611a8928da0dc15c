// Stand-in for the player library's changed tracks.
package m1;

public final class w_2 {
}
