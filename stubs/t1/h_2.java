// Stand-in for the player library's decoder reuse evaluation.
package t1;

public final class h_2 {
}
