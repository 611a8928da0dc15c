package app.media.common;

import java.util.Objects;

/**
 * A timeline: periods in order, each in a window; a window spans its consecutive periods.
 */
public class Timeline {
    public static final Timeline EMPTY = new Timeline();
    private final Period[] periods;

    public Timeline(Period... periods) {
        this.periods = periods;
    }

    /** Whether the timeline has no period. */
    public final boolean q() {
        return periods.length == 0;
    }

    /** The number of windows. */
    public final int p() {
        return q() ? 0 : periods[periods.length - 1].m + 1;
    }

    /** Fills window with the first and last period index of the window. */
    public final Window o(int windowIndex, Window window) {
        window.y = -1;
        window.z = -1;
        for (int i = 0; i < periods.length; i++) {
            if (periods[i].m == windowIndex) {
                if (window.y == -1) {
                    window.y = i;
                }
                window.z = i;
            }
        }
        return window;
    }

    /** The uid of the period at periodIndex. */
    public final Object m(int periodIndex) {
        return periods[periodIndex].uid;
    }

    /** The index of the period with this uid, or -1. */
    public final int b(Object uid) {
        for (int i = 0; i < periods.length; i++) {
            if (Objects.equals(periods[i].uid, uid)) {
                return i;
            }
        }
        return -1;
    }

    /** Fills period with the period at periodIndex, with its uid only when setIds. */
    public final Period g(int periodIndex, Period period, boolean setIds) {
        Period source = periods[periodIndex];
        return period.set(null, setIds ? source.uid : null, source.m, source.durationUs, source.o, source.attributes, false);
    }

    /** Fills period with the period that has this uid. */
    public final Period h(Object uid, Period period) {
        return g(b(uid), period, true);
    }

    /** A window: y is its first period index, z its last. */
    public static final class Window {
        public int y;
        public int z;
    }

    /** A period: m is its window index, o its position in the window in microseconds. */
    public static class Period {
        public Object uid;
        public int m;
        public long durationUs;
        public long o;
        public Attributes attributes = Attributes.EMPTY;

        /** The id and placeholder flag are not kept: nothing reads them. */
        public final Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, Attributes attributes, boolean isPlaceholder) {
            this.uid = uid;
            this.m = windowIndex;
            this.durationUs = durationUs;
            this.o = positionInWindowUs;
            this.attributes = attributes;
            return this;
        }

        /** The time of the inserted group at groupIndex, in microseconds. */
        public final long d(int groupIndex) {
            return attributes.groupTimesUs[groupIndex];
        }
    }
}
