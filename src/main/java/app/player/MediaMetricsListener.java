/*
 * Tracks one active session as an id plus a metrics builder, and moves its built metrics into
 * finished when that session ends. onSessionFinished acts only when the key matches the active id.
 * maybeUpdateMediaDuration reads the active session's duration from the timeline, using
 * b_2.a_2-style timeline data, into one reused Period.
 */
package app.player;

import android.media.metrics.PlaybackMetrics;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

import app.media.common.Timeline;

/**
 * The session listener that keeps the metrics of the active session and collects them when the
 * session finishes.
 */
public class MediaMetricsListener implements PlaybackSessionListener {
    public String activeSessionId;
    public PlaybackMetrics.Builder metricsBuilder;
    public final List<PlaybackMetrics> finished = new ArrayList<>();
    /**
     * Scratch period that getPeriod overwrites on every duration update.
     */
    private final Timeline.Period period = new Timeline.Period();

    /** Finishes the active session, if any. */
    public void finishCurrentSession() {
        if (metricsBuilder != null) {
            finished.add(metricsBuilder.build());
        }
        // Cleared even when there was no builder. Afterwards no key matches, and a repeat call
        // adds nothing to finished.
        activeSessionId = null;
        metricsBuilder = null;
    }

    /** Takes the media duration of the active session from its period, when known. */
    public void maybeUpdateMediaDuration(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        int index = mediaPeriodId == null ? -1 : timeline.getIndexOfPeriod(mediaPeriodId.a);
        // metricsBuilder is used without a null check, so a session must be active whenever the
        // period is found. A duration of 2,500,000 µs is stored as 2500 ms; a duration equal to
        // this constant is skipped.
        if (index != -1 && timeline.getPeriod(index, period, false).durationUs != -9223372036854775807L) {
            metricsBuilder.setMediaDurationMillis(Util.usToMs(period.durationUs));
        }
    }

    /** A finished session; the active one is finished with it. */
    public void onSessionFinished(b_2.a_2 eventTime, String key) {
        // key.equals throws on a null key. With no active session activeSessionId is null and
        // nothing matches.
        if (key.equals(activeSessionId)) {
            finishCurrentSession();
        }
    }
}
