// Stand-in for the player library's ExoPlaybackException: the player-side playback error.
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackException;

/**
 * Lacks media3's type and renderer fields.
 */
public class ExoPlaybackException extends PlaybackException {
}
