// Stand-in for the player library's media source and its media period id.
package z1;

public interface t_2 {
    /**
     * A media period: a its period uid, b and c its ad group and ad index (-1 for content), d the
     * window sequence number, e the next ad group index of content.
     */
    final class b_2 {
        public final Object a;
        public final int b;
        public final int c;
        public final long d;
        public final int e;

        public b_2(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
            a = periodUid;
            b = adGroupIndex;
            c = adIndexInAdGroup;
            d = windowSequenceNumber;
            e = nextAdGroupIndex;
        }

        public b_2(long windowSequenceNumber, Object periodUid) {
            this(periodUid, -1, -1, windowSequenceNumber, -1);
        }

        public b_2(int nextAdGroupIndex, long windowSequenceNumber, Object periodUid) {
            this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
        }

        /** Whether this period is an ad. */
        public boolean b() {
            return b != -1;
        }
    }
}
