/*
 * Keeps a map of entries under generated keys. Each entry is tied to a window index and, once
 * known, a sequence number taken from field d of a media period id; currentKey marks which entry
 * is current. Events enter through maybeAddEntry and updateForTimeline, which find or create the
 * matching entry with getOrCreateEntry and mark it reported. The first time an entry becomes
 * current, they start a new session on the listener, cast to MediaMetricsListener.
 * removeEntriesForTrack and removeAllEntries drop entries and report their sessions as finished.
 * applyEntry keeps the finished current entry's sequence number in lastSeenIndex, so later events
 * with older numbers are ignored.
 */
package app.player;

import android.media.metrics.PlaybackMetrics;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource;

import app.media.common.Timeline;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

import app.player.b_2;

public final class PlaybackTracker {
    /**
     * Source of new entry keys. getOrCreateEntry asks it for one each time no existing entry
     * matches.
     */
    public static final SessionIdGenerator KEY_HOLDER = new SessionIdGenerator();
    public static final Random RANDOM = new Random();
    /**
     * Scratch window and period filled by lookups. Their contents hold only until the next call
     * that fills them, so every use reads them right away.
     */
    public final Timeline.Window window;
    public final Timeline.Period period;
    public final HashMap<String, Entry> entries;
    public PlaybackSessionListener listener;
    public Timeline timeline;
    /**
     * Key of the current entry, or null before any event and after applyEntry. entries.get(null)
     * returns null in the lookups that use it.
     */
    public String currentKey;
    /**
     * Sequence number of the last current entry handed to applyEntry; it is -1 at start. While the
     * current entry has no number, lastSeenIndex + 1 is the lowest number still accepted, which is
     * 0 at start.
     */
    public long lastSeenIndex;

    /**
     * The entry's sequence number, if it has one, becomes lastSeenIndex. currentKey is cleared so
     * that the next event picks a new current entry.
     */
    public final void applyEntry(Entry entry) {
        if (entry.lastSeenTime != -1)
            lastSeenIndex = entry.lastSeenTime;
        currentKey = null;
    }

    public final class Entry {
        /**
         * reported and ended each flip to true only once, in maybeAddEntry, and never back. The
         * listener work they guard therefore runs at most once per entry.
         */
        public boolean ended;
        public boolean reported;
        public final String key;
        public int windowIndex;
        /**
         * -1 until a sequence number is known. getOrCreateEntry can fill it in later.
         */
        public long lastSeenTime;
        public MediaSource.MediaPeriodId mediaPeriodId;

        public Entry(String key, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.key = key;
            this.windowIndex = windowIndex;
            // The sequence number comes from d of the given id. The id itself is kept only when
            // its b() is true, so for other ids mediaPeriodId stays null.
            lastSeenTime = mediaPeriodId == null ? -1L : mediaPeriodId.d;
            if (mediaPeriodId != null && mediaPeriodId.b())
                this.mediaPeriodId = mediaPeriodId;
        }

        /**
         * removeEntriesForTrack removes every entry for which this returns true.
         */
        public final boolean isReusableFor(b_2.a_2 eventTime) {
            MediaSource.MediaPeriodId eventMediaPeriodId = eventTime.d;
            // Without a period id, the answer depends only on whether the window index differs
            // from c.
            if (eventMediaPeriodId == null)
                return windowIndex != eventTime.c;

            // An entry with no sequence number is never removed here.
            if (lastSeenTime == -1)
                return false;

            // A later sequence number settles it: with lastSeenTime 3, an event with d 5 returns
            // true.
            if (eventMediaPeriodId.d > lastSeenTime)
                return true;

            MediaSource.MediaPeriodId entryMediaPeriodId = this.mediaPeriodId;
            // Equal or older numbers can only return true if this entry kept its own period id.
            if (entryMediaPeriodId == null)
                return false;

            Timeline eventTimeline = eventTime.b;
            int eventTimePeriodIndex = eventTimeline.getIndexOfPeriod(eventMediaPeriodId.a);
            int entryPeriodIndex = eventTimeline.getIndexOfPeriod(entryMediaPeriodId.a);
            // The event must be no older by d and by period index. A later period index decides at
            // once; otherwise b and then c are compared in order, or, when the event's b() is
            // false, e is checked against the entry's b.
            if (eventMediaPeriodId.d >= entryMediaPeriodId.d && eventTimePeriodIndex >= entryPeriodIndex) {
                if (eventTimePeriodIndex > entryPeriodIndex)
                    return true;

                if (eventMediaPeriodId.b()) {
                    return eventMediaPeriodId.b > entryMediaPeriodId.b || eventMediaPeriodId.b == entryMediaPeriodId.b && eventMediaPeriodId.c > entryMediaPeriodId.c;
                } else {
                    return eventMediaPeriodId.e == -1 || eventMediaPeriodId.e > entryMediaPeriodId.b;
                }
            }

            return false;
        }

        /**
         * The return value is false when the entry has no window in newTimeline, or when its kept
         * period id's a is missing there; otherwise it is true.
         */
        public final boolean resolveWindowIndex(Timeline oldTimeline, Timeline newTimeline) {
            int windowIndex = this.windowIndex;
            boolean found = false;
            int oldWindowCount = oldTimeline.getWindowCount();
            int newWindowIndex = windowIndex;
            // Within range, windowIndex follows the first period of the old window, in order,
            // that newTimeline still has.
            if (windowIndex < oldWindowCount) {
                oldTimeline.getWindow(windowIndex, PlaybackTracker.this.window);
                int periodIndex = PlaybackTracker.this.window.firstPeriodIndex;

                while(true) {
                    // Stays -1 when no period of the old window exists in the new timeline
                    newWindowIndex = -1;
                    if (periodIndex > PlaybackTracker.this.window.lastPeriodIndex) {
                        break;
                    }

                    int newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(periodIndex));
                    if (newPeriodIndex != -1) {
                        newWindowIndex = newTimeline.getPeriod(newPeriodIndex, PlaybackTracker.this.period, false).windowIndex;
                        break;
                    }

                    ++periodIndex;
                }
            } else {
                // An index past the old window count is kept only if newTimeline is large enough.
                // Index 5 with 6 new windows stays 5, but with 4 new windows it becomes -1.
                newWindowIndex = windowIndex;
                if (windowIndex >= newTimeline.getWindowCount()) {
                    newWindowIndex = -1;
                }
            }

            this.windowIndex = newWindowIndex;
            if (newWindowIndex == -1) {
                return false;
            } else {
                MediaSource.MediaPeriodId entryMediaPeriodId = this.mediaPeriodId;
                if (entryMediaPeriodId == null) {
                    return true;
                } else {
                    if (newTimeline.getIndexOfPeriod(entryMediaPeriodId.a) != -1) {
                        found = true;
                    }

                    return found;
                }
            }
        }
    }
    
    public PlaybackTracker() {
        timeline = Timeline.EMPTY;

        lastSeenIndex = -1;
        window = new Timeline.Window();
        period = new Timeline.Period();
        entries = new HashMap();
    }

    /**
     * Returns the best matching entry for the window index and period id, or creates and registers
     * one. This method also fills in missing sequence numbers on the entries it scans.
     */
    public final Entry getOrCreateEntry(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Entry reusableEntry = null;
        long previousReusableEntryTime = Long.MAX_VALUE;

        for (Entry entry : entries.values()) {
            // An entry without a number in the same window adopts the event's d when d is at least
            // the lowest accepted number.
            if (entry.lastSeenTime == -1L && windowIndex == entry.windowIndex && mediaPeriodId != null) {
                Entry currentEntry = entries.get(currentKey);
                long currentLastSeenIndex = currentEntry == null || currentEntry.lastSeenTime == -1 ? lastSeenIndex + 1 : currentEntry.lastSeenTime;
                long eventWindowSequenceNumber = mediaPeriodId.d;
                // Only take over sequence numbers that are not older than the current one
                if (eventWindowSequenceNumber >= currentLastSeenIndex) {
                    entry.lastSeenTime = mediaPeriodId.d;
                }
            }

            MediaSource.MediaPeriodId keyMediaPeriodId = entry.mediaPeriodId;
            // Matching rules: with no id, the window index must match. Against an entry without a
            // kept id, b() must be false and d must equal lastSeenTime. Against a kept id, d, b
            // and c must all be equal.
            if (mediaPeriodId == null) {
                if (windowIndex != entry.windowIndex) {
                    continue;
                }
            } else {
                long eventWindowSequenceNumber = mediaPeriodId.d;
                if (keyMediaPeriodId == null) {
                    if (mediaPeriodId.b() || eventWindowSequenceNumber != entry.lastSeenTime)
                        continue;
                } else if (eventWindowSequenceNumber != keyMediaPeriodId.d || mediaPeriodId.b != keyMediaPeriodId.b || mediaPeriodId.c != keyMediaPeriodId.c) {
                    continue;
                }
            }

            // Among matches, the smallest lastSeenTime wins, so times 7 and 4 give the entry with
            // 4, and an entry with -1 replaces any pick. A tie moves to the later entry only when
            // both have kept ids.
            long reusableEntryTime = entry.lastSeenTime;
            if (reusableEntryTime != -1L && reusableEntryTime >= previousReusableEntryTime) {
                if (reusableEntryTime == previousReusableEntryTime) {
                    if (reusableEntry.mediaPeriodId != null && keyMediaPeriodId != null) {
                        reusableEntry = entry;
                    }
                }
                continue;
            }

            reusableEntry = entry;
            previousReusableEntryTime = reusableEntryTime;
        }

        // With no match, a new key is drawn and the new entry is stored under it before it is
        // returned.
        if (reusableEntry == null) {
            String nextKey = (String) KEY_HOLDER.get();
            reusableEntry = new Entry(nextKey, windowIndex, mediaPeriodId);
            entries.put(nextKey, reusableEntry);
        }

        return reusableEntry;
    }

    /**
     * Looks up the window index of the period whose uid is the id's a. Finding the key can create
     * and store a new entry as a side effect.
     */
    public final synchronized String resolveKey(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        return getOrCreateEntry(timeline.getPeriodByUid(mediaPeriodId.a, period).windowIndex, mediaPeriodId).key;
    }

    @RequiresNonNull("listener")
    public final void updateForTimeline(b_2.a_2 eventTime) {
        // An empty timeline ends the current entry's turn and adds nothing. A currentKey with no
        // stored entry throws NullPointerException.
        if (eventTime.b.isEmpty()) {
            if (currentKey != null) {
                Entry entry = entries.get(currentKey);
                if (entry == null)
                    throw new NullPointerException();
                applyEntry(entry);
            }
            return;
        }

        // The current entry is read before currentKey changes, so the check below compares against
        // the entry that was current before this event.
        Entry currentEntry = entries.get(currentKey);
        int eventTimeWindowIndex = eventTime.c;
        MediaSource.MediaPeriodId mediaPeriodId = eventTime.d;
        // The event's entry becomes current before maybeAddEntry runs, so that call sees it as
        // current.
        currentKey = getOrCreateEntry(eventTimeWindowIndex, mediaPeriodId).key;
        maybeAddEntry(eventTime);

        if (mediaPeriodId != null && mediaPeriodId.b()) {
            Object periodId = mediaPeriodId.a;
            long windowSequenceNumber = mediaPeriodId.d;
            // When the previous current entry doesn't match this id by d, b and c, an entry for an
            // id built from d and a alone is found or created.
            if (currentEntry == null || currentEntry.lastSeenTime != windowSequenceNumber || currentEntry.mediaPeriodId == null || currentEntry.mediaPeriodId.b != mediaPeriodId.b || currentEntry.mediaPeriodId.c != mediaPeriodId.c) {
                MediaSource.MediaPeriodId adEventMediaPeriodId = new MediaSource.MediaPeriodId(windowSequenceNumber, periodId);
                getOrCreateEntry(eventTimeWindowIndex, adEventMediaPeriodId);
                listener.getClass();
            }
        }
    }

    public final synchronized void maybeAddEntry(b_2.a_2 eventTime) {
        // The call only dereferences the listener, so a null listener throws NullPointerException
        // before anything changes.
        listener.getClass();
        if (eventTime.b.isEmpty())
            return;

        if (eventTime.d != null) {
            long windowSequenceNumber = eventTime.d.d;
            Entry currentEntry = entries.get(currentKey);
            long currentLastSeenIndex = currentEntry == null || currentEntry.lastSeenTime == -1 ? lastSeenIndex + 1 : currentEntry.lastSeenTime;
            // Ignore events with sequence numbers older than the current one
            if (windowSequenceNumber < currentLastSeenIndex) {
                return;
            }

            // Ignore events for another window while the current entry has no sequence number yet
            Entry checkEntry = entries.get(currentKey);
            if (checkEntry != null && checkEntry.lastSeenTime == -1 && checkEntry.windowIndex != eventTime.c)
                return;
        }

        // Runs only for events that pass the checks above. If no entry was current, this one
        // becomes current.
        Entry entry = getOrCreateEntry(eventTime.c, eventTime.d);
        if (currentKey == null)
            currentKey = entry.key;

        if (eventTime.d != null && eventTime.d.b()) {
            MediaSource.MediaPeriodId eventMediaPeriodId = eventTime.d;
            Object periodId = eventMediaPeriodId.a;
            long windowSequenceNumber = eventMediaPeriodId.d;
            int adGroupIndex = eventMediaPeriodId.b;
            // A second id built from b, d and a gets its own entry, which is reported once.
            eventMediaPeriodId = new MediaSource.MediaPeriodId(adGroupIndex, windowSequenceNumber, periodId);
            Entry adEntry = getOrCreateEntry(eventTime.c, eventMediaPeriodId);
            if (!adEntry.reported) {
                adEntry.reported = true;
                eventTime.b.getPeriodByUid(eventTime.d.a, period);
                Math.max(0L, Util.usToMs(period.getAdGroupTimeUs(eventTime.d.b)) + Util.usToMs(period.positionInWindowUs));

                listener.getClass();
            }
        }

        // An entry is marked reported on the first event that reaches this point. Later removals
        // notify the listener only for entries marked this way.
        if (!entry.reported) {
            entry.reported = true;

            listener.getClass();
        }

        // ended is set before the b() check. If the first pass as current returns early, the
        // session start below is not retried for this entry.
        if (entry.key.equals(currentKey) && !entry.ended) {
            entry.ended = true;
            MediaMetricsListener listener = (MediaMetricsListener) this.listener;
            String key = entry.key;
            listener.getClass();
            MediaSource.MediaPeriodId mediaPeriodId = eventTime.d;
            if (mediaPeriodId != null && mediaPeriodId.b()) {
                return;
            }

            // The listener must be a MediaMetricsListener. The old session is finished first, and
            // then a new metrics builder is created under this entry's key and given the media
            // duration.
            listener.finishCurrentSession();
            listener.activeSessionId = key;
            listener.metricsBuilder = new PlaybackMetrics.Builder().setPlayerName("app.player")
                    .setPlayerVersion(String.valueOf(exoplayer.Versions.VERSION));

            listener.maybeUpdateMediaDuration(eventTime.b, eventTime.d);
        }
    }

    /**
     * The iterator removes each matching entry. Once the scan is done, updateForTimeline processes
     * the same event.
     */
    public final synchronized void removeEntriesForTrack(b_2.a_2 eventTime, int trackType) {
        listener.getClass();
        boolean isAudio = trackType == 0;
        Collection<Entry> entries = this.entries.values();
        Iterator<Entry> iterator = entries.iterator();

        while (true) {
            Entry entry;
            do {
                if (!iterator.hasNext()) {
                    updateForTimeline(eventTime);
                    return;
                }

                entry = iterator.next();
            } while (!entry.isReusableFor(eventTime));

            // Removing through the iterator keeps the iteration over the map's values valid while
            // entries are dropped.
            iterator.remove();
            if (entry.reported) {
                boolean isLastActive = entry.key.equals(currentKey);
                if (isAudio && isLastActive) {
                    boolean wasEnded = entry.ended;
                }

                // If the entry was current, its sequence number is saved and currentKey is cleared
                // before onSessionFinished is called with its key.
                if (isLastActive)
                    applyEntry(entry);

                ((MediaMetricsListener) listener).onSessionFinished(eventTime, entry.key);
            }
        }
    }

    /**
     * Every entry is dropped. The current entry's sequence number is saved first, so later events
     * keep the same lower bound.
     */
    public final synchronized void removeAllEntries(b_2.a_2 eventTime) {
        if (currentKey != null) {
            Entry entry = entries.get(currentKey);
            if (entry == null)
                throw new NullPointerException();

            applyEntry(entry);
        }

        Iterator<Entry> iterator = entries.values().iterator();

        while(iterator.hasNext()) {
            Entry entry = iterator.next();
            iterator.remove();
            // Only reported entries are announced, and only when a listener is set. Unlike the
            // other paths, this method does not require a listener.
            if (entry.reported && listener != null) {
                ((MediaMetricsListener) listener).onSessionFinished(eventTime, entry.key);
            }
        }

    }
}
