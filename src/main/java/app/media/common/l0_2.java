package app.media.common;

import java.util.Objects;

/**
 * A timeline: periods in order, each in a window; a window spans its consecutive periods.
 */
public class l0_2 {
    public static final l0_2 k = new l0_2();
    private final b_2[] periods;

    public l0_2(b_2... periods) {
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
    public final c_2 o(int windowIndex, c_2 window) {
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
    public final b_2 g(int periodIndex, b_2 period, boolean setIds) {
        b_2 source = periods[periodIndex];
        return period.set(null, setIds ? source.uid : null, source.m, source.durationUs, source.o, source.attributes, false);
    }

    /** Fills period with the period that has this uid. */
    public final b_2 h(Object uid, b_2 period) {
        return g(b(uid), period, true);
    }

    /** A window: y is its first period index, z its last. */
    public static final class c_2 {
        public int y;
        public int z;
    }

    /** A period: m is its window index, o its position in the window in microseconds. */
    public static class b_2 {
        public Object uid;
        public int m;
        public long durationUs;
        public long o;
        public Attributes attributes = Attributes.EMPTY;

        /** The id and placeholder flag are not kept: nothing reads them. */
        public final b_2 set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, Attributes attributes, boolean isPlaceholder) {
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
