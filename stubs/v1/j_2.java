// Stand-in for the player library's audio sink and its audio track configuration.
package v1;

public interface j_2 {
    final class a_2 {
    }
}
