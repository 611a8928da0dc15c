// Stand-in for the player library's load event information.
package z1;

public final class o_2 {
}
