/*
 * Exercises Metadata's Parcel round trip, its copy-with-append methods, and the equality, hash and
 * text it derives from its entries and presentation time. Text is the smallest entry that can
 * cross a Parcel. It writes one string, its CREATOR reads that string back, and its equals
 * compares it, so a Metadata read back from a Parcel is compared by content rather than by
 * identity.
 */
package app.media.common;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetadataTest {
    public static final class Text implements Metadata.Entry {
        public static final Parcelable.Creator<Text> CREATOR = new Parcelable.Creator<Text>() {
            public Text createFromParcel(Parcel in) { return new Text(in.readString()); }
            public Text[] newArray(int size) { return new Text[size]; }
        };
        final String text;
        Text(String text) { this.text = text; }
        /**
         * The wrapped bytes and format are null and populateMediaMetadata does nothing, because no
         * assertion here reads them.
         */
        public byte[] getWrappedMetadataBytes() { return null; }
        public void populateMediaMetadata(MediaMetadata.Builder builder) { }
        public Format getWrappedMetadataFormat() { return null; }
        public int describeContents() { return 0; }
        public void writeToParcel(Parcel out, int flags) { out.writeString(text); }
        public boolean equals(Object o) { return o instanceof Text && ((Text) o).text.equals(text); }
        public String toString() { return text; }
    }

    private static final Text A = new Text("a"), B = new Text("b");

    @Test
    public void survivesParcelRoundTrip() {
        Metadata metadata = new Metadata(1234L, A, B);
        Parcel parcel = Parcel.obtain();
        metadata.writeToParcel(parcel, 0);
        // The Parcel has to be rewound to 0 before reading; otherwise the CREATOR would start at
        // the end of the data just written.
        parcel.setDataPosition(0);
        assertEquals(metadata, Metadata.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void appendsIntoNewObjectAndKeepsThisForNothing() {
        Metadata metadata = new Metadata(7L, A);
        // With no entries to add, both copy methods return this same instance, and a null source
        // counts as nothing to add.
        assertSame(metadata, metadata.copyWithAppendedEntries());
        assertSame(metadata, metadata.copyWithAppendedEntriesFrom(null));
        // Appended entries follow the existing ones in order, so A plus (B, A) gives A, B, A, and
        // the receiver's time of 7 is kept. The length of 1 afterwards shows the original was left
        // unchanged.
        assertEquals(new Metadata(7L, A, B, A), metadata.copyWithAppendedEntriesFrom(new Metadata(B, A)));
        assertEquals(1, metadata.length());
    }

    @Test
    public void equalityHashAndTextFollowEntriesAndTime() {
        Metadata metadata = new Metadata(5L, A, B);
        assertEquals(new Metadata(5L, A, B).hashCode(), metadata.hashCode());
        assertNotEquals(new Metadata(6L, A, B), metadata);
        // Entry order takes part in equality, so the same two entries swapped are not equal.
        assertNotEquals(new Metadata(5L, B, A), metadata);
        assertEquals("entries=[a, b], presentationTimeUs=5", metadata.toString());
        // Without a presentation time, the text leaves out presentationTimeUs altogether.
        assertEquals("entries=[a]", new Metadata(Collections.singletonList(A)).toString());
    }
}
