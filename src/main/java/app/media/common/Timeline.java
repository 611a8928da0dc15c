/*
 * Keeps an array of periods and answers uid, index and window queries by scanning it. Nothing is
 * cached, so each lookup is linear in the number of periods. Callers pass in their own Window or
 * Period, which getWindow and getPeriod overwrite and return, so one object can be reused across
 * calls. A period belongs to a window only through its windowIndex.
 */
package app.media.common;

import java.util.Objects;

/**
 * A timeline: periods in order, each in a window; a window spans its consecutive periods.
 */
public class Timeline {
    /**
     * Shared instance with a zero-length array, so isEmpty is true and getWindowCount is 0.
     */
    public static final Timeline EMPTY = new Timeline();
    private final Period[] periods;

    /**
     * Keeps the varargs array itself rather than a copy, so reordering it afterwards changes every
     * answer.
     */
    public Timeline(Period... periods) {
        this.periods = periods;
    }

    /** Whether the timeline has no period. */
    public final boolean isEmpty() {
        return periods.length == 0;
    }

    /** The number of windows. */
    public final int getWindowCount() {
        // Reads only the last period. With window indexes 0,0,1,2 the count is 2+1 = 3, which
        // holds only when periods are sorted by window index starting at 0.
        return isEmpty() ? 0 : periods[periods.length - 1].windowIndex + 1;
    }

    /** Fills window with the first and last period index of the window. */
    public final Window getWindow(int windowIndex, Window window) {
        // Reset first, so a reused Window reads -1 for both indexes when no period has this window
        // index.
        window.firstPeriodIndex = -1;
        window.lastPeriodIndex = -1;
        for (int i = 0; i < periods.length; i++) {
            if (periods[i].windowIndex == windowIndex) {
                if (window.firstPeriodIndex == -1) {
                    window.firstPeriodIndex = i;
                }
                // Overwritten on every match, so it ends on the last one. For window indexes
                // 0,1,1,2 and window 1 the result is first 1, last 2.
                window.lastPeriodIndex = i;
            }
        }
        return window;
    }

    /** The uid of the period at periodIndex. */
    public final Object getUidOfPeriod(int periodIndex) {
        return periods[periodIndex].uid;
    }

    /** The index of the period with this uid, or -1. */
    public final int getIndexOfPeriod(Object uid) {
        for (int i = 0; i < periods.length; i++) {
            // Objects.equals lets a null uid match a period whose uid is null. With duplicate uids
            // the first index wins.
            if (Objects.equals(periods[i].uid, uid)) {
                return i;
            }
        }
        return -1;
    }

    /** Fills period with the period at periodIndex, with its uid only when setIds. */
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Period source = periods[periodIndex];
        // Copies the fields into the caller's period and shares the same Attributes object. When
        // setIds is false the uid is left null.
        return period.set(null, setIds ? source.uid : null, source.windowIndex, source.durationUs, source.positionInWindowUs, source.attributes, false);
    }

    /** Fills period with the period that has this uid. */
    public final Period getPeriodByUid(Object uid, Period period) {
        // An absent uid yields -1, and the array access in getPeriod then throws
        // ArrayIndexOutOfBoundsException. The uid is always filled in here.
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    /** A window: the indexes of its first and last period. */
    public static final class Window {
        public int firstPeriodIndex;
        public int lastPeriodIndex;
    }

    /** A period: its window index and its position in the window in microseconds. */
    public static class Period {
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        /**
         * Starts as the shared EMPTY, which has no group times.
         */
        public Attributes attributes = Attributes.EMPTY;

        /** The id and placeholder flag are not kept: nothing reads them. */
        public final Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, Attributes attributes, boolean isPlaceholder) {
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.attributes = attributes;
            return this;
        }

        /** The time of the inserted group at groupIndex, in microseconds. */
        public final long getAdGroupTimeUs(int groupIndex) {
            // Indexes the array directly, so with EMPTY attributes every groupIndex throws
            // ArrayIndexOutOfBoundsException.
            return attributes.groupTimesUs[groupIndex];
        }
    }
}
