/*
 * Tests how PlaybackTracker keeps one entry per playback session as periods start, end and are
 * remapped across timelines, and which session it reports to MediaMetricsListener as active. Every
 * test uses a two-period timeline, with uid p0 in window 0 and uid p1 in window 1. at() also
 * attaches the listener to the tracker, so tests that expect reports build their events through
 * it. Sessions are found by key in tracker.entries, currentKey names the session being played, and
 * listener.finished collects the sessions reported as ended.
 */
package app.player;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.media3.exoplayer.source.MediaSource;

import app.media.common.Attributes;
import app.media.common.Timeline;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTrackerTest {
    private static Timeline.Period period(Object uid, int window) {
        // Only the uid and the window differ between the two periods; all other arguments are the
        // same.
        return new Timeline.Period().set(null, uid, window, 1L, 0L, new Attributes(new long[]{0L, 5L}), false);
    }

    private final Timeline timeline = new Timeline(period("p0", 0), period("p1", 1));
    private final PlaybackTracker tracker = new PlaybackTracker();
    private final MediaMetricsListener listener = new MediaMetricsListener();

    private b_2.a_2 at(int window, MediaSource.MediaPeriodId id) {
        tracker.listener = listener;
        return new b_2.a_2(timeline, window, id);
    }

    @Test
    public void currentSessionFollowsThePlayingWindow() {
        // The second event is built first but added last, so the window 0 session starts first and
        // stays current even once a second entry exists.
        b_2.a_2 second = at(1, new MediaSource.MediaPeriodId(1L, "p1"));
        tracker.maybeAddEntry(at(0, new MediaSource.MediaPeriodId(0L, "p0")));
        String first = listener.activeSessionId;
        tracker.maybeAddEntry(second);
        assertEquals(2, tracker.entries.size());
        assertEquals(first, tracker.currentKey);

        // Ending track 1 at the second event is expected to finish the first session and make the
        // key resolved for the second event the active one.
        tracker.removeEntriesForTrack(second, 1);
        assertFalse(tracker.entries.containsKey(first));
        assertEquals(tracker.resolveKey(timeline, second.d), listener.activeSessionId);

        // removeAllEntries finishes both sessions, so two end up in finished and no session stays
        // current.
        tracker.removeAllEntries(second);
        assertTrue(tracker.entries.isEmpty());
        assertNull(tracker.currentKey);
        assertEquals(2, listener.finished.size());
    }

    @Test
    public void sequenceNumbersDecideWhichEventsCount() {
        // This entry has no period id and is keyed by window 0 alone.
        tracker.maybeAddEntry(at(0, null));
        String key = tracker.currentKey;
        // An event for window 1 with sequence 5 is expected to add no entry. An event for window 0
        // with sequence 4 is folded into the existing entry and sets its lastSeenTime to 4.
        tracker.maybeAddEntry(at(1, new MediaSource.MediaPeriodId(5L, "p1")));
        tracker.maybeAddEntry(at(0, new MediaSource.MediaPeriodId(4L, "p0")));
        assertEquals(1, tracker.entries.size());
        assertEquals(4L, tracker.entries.get(key).lastSeenTime);

        tracker.removeEntriesForTrack(at(1, null), 1);
        assertFalse(tracker.entries.containsKey(key));
        assertEquals(1, listener.finished.size());
        // After that session finishes, a later event with sequence 3 leaves exactly one entry.
        tracker.maybeAddEntry(at(0, new MediaSource.MediaPeriodId(3L, "p0")));
        assertEquals(1, tracker.entries.size());

        // An empty timeline clears the current session, but lastSeenIndex keeps the 4 recorded
        // earlier.
        tracker.updateForTimeline(new b_2.a_2(Timeline.EMPTY, 0, null));
        assertNull(tracker.currentKey);
        assertEquals(4L, tracker.lastSeenIndex);
    }

    @Test
    public void adsEndInOrderAndContentTakesOver() {
        // This id leaves two entries, and the current one is kept as ad. Ending track 1 at the id
        // with 0, 0 keeps that entry, while ending at 1, 0 removes it and leaves no session
        // active.
        tracker.maybeAddEntry(at(0, new MediaSource.MediaPeriodId("p0", 0, 1, 0L, -1)));
        String ad = tracker.currentKey;
        assertEquals(2, tracker.entries.size());
        tracker.removeEntriesForTrack(at(0, new MediaSource.MediaPeriodId("p0", 0, 0, 0L, -1)), 1);
        assertTrue(tracker.entries.containsKey(ad));
        tracker.removeEntriesForTrack(at(0, new MediaSource.MediaPeriodId("p0", 1, 0, 0L, -1)), 1);
        assertFalse(tracker.entries.containsKey(ad));
        assertNull(listener.activeSessionId);

        // The plain id for p0 then hands the active session to the one remaining entry.
        tracker.removeEntriesForTrack(at(0, new MediaSource.MediaPeriodId(0L, "p0")), 1);
        assertEquals(1, tracker.entries.size());
        assertEquals(tracker.currentKey, listener.activeSessionId);
    }

    @Test
    public void timelineChangeKeepsOrDropsSessions() {
        Timeline changed = new Timeline(period("p1", 0));
        PlaybackTracker.Entry moved = tracker.getOrCreateEntry(1, null);
        // Period p1 moves from window 1 to window 0 in the changed timeline, so an entry for
        // window 1 with no id resolves and moves to window 0. Period p0 is gone, so its entry
        // fails, and window 5 has no period in the old timeline to follow.
        assertTrue(moved.resolveWindowIndex(timeline, changed));
        assertEquals(0, moved.windowIndex);
        assertFalse(tracker.getOrCreateEntry(0, new MediaSource.MediaPeriodId(0L, "p0")).resolveWindowIndex(timeline, changed));
        assertFalse(tracker.getOrCreateEntry(5, null).resolveWindowIndex(timeline, changed));
        assertTrue(tracker.getOrCreateEntry(1, new MediaSource.MediaPeriodId("p1", 0, 0, 2L, -1)).resolveWindowIndex(timeline, changed));
    }
}
