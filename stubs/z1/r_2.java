// Stand-in for the player library's media load data.
package z1;

public final class r_2 {
}
