// Stand-in for the player library's MediaSource and its MediaPeriodId.
package androidx.media3.exoplayer.source;

/**
 * Unlike the library's MediaPeriodId, this stub defines no equals or hashCode, so two ids holding
 * the same values are never equal.
 */
public interface MediaSource {
    /**
     * A media period: a its period uid, b and c its ad group and ad index (-1 for content), d the
     * window sequence number, e the next ad group index of content.
     */
    final class MediaPeriodId {
        public final Object a;
        public final int b;
        public final int c;
        public final long d;
        public final int e;

        public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
            a = periodUid;
            b = adGroupIndex;
            c = adIndexInAdGroup;
            d = windowSequenceNumber;
            e = nextAdGroupIndex;
        }

        public MediaPeriodId(long windowSequenceNumber, Object periodUid) {
            this(periodUid, -1, -1, windowSequenceNumber, -1);
        }

        public MediaPeriodId(int nextAdGroupIndex, long windowSequenceNumber, Object periodUid) {
            this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
        }

        /** Whether this period is an ad. */
        public boolean b() {
            return b != -1;
        }
    }
}
