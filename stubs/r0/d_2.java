// Stand-in for the player library's API 31 helper that starts playback metrics.
package r0;

import android.media.metrics.PlaybackMetrics;

public final class d_2 {
    public static PlaybackMetrics.Builder g() {
        return new PlaybackMetrics.Builder();
    }
}
