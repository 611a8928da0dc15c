// Stand-in for the player library's API 31 helper that sets the player version in playback metrics.
package f7;

import android.media.metrics.PlaybackMetrics;

public final class a_2 {
    public static PlaybackMetrics.Builder b(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion(String.valueOf(exoplayer.Versions.VERSION));
    }
}
