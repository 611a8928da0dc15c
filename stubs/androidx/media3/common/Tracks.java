// Stand-in for the player library's Tracks: the changed tracks.
package androidx.media3.common;

/**
 * Holds no track groups, unlike media3's.
 */
public final class Tracks {
}
