// Stand-in for the player library's PlaybackException: a playback error.
package androidx.media3.common;

/**
 * Empty, unlike media3's, which carries an error code.
 */
public class PlaybackException extends Exception {
}
