// Stand-in for the player library's input format of a changed video track.
package m1;

public final class s_2 {
}
