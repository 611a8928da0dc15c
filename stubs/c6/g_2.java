// Stand-in for the player library's API 31 helper that names the player in playback metrics.
package c6;

import android.media.metrics.PlaybackMetrics;

public final class g_2 {
    public static PlaybackMetrics.Builder g(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("app.player");
    }
}
