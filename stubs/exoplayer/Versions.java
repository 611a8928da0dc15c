// Stand-in for the player library's version information.
package exoplayer;

public final class Versions {
    /** 1.5.1 as major * 1000000 + minor * 1000 + patch. */
    public static final int VERSION = 1005001;

    private Versions() {
    }
}
