/*
 * Holds an array of metadata entries together with a presentation time in microseconds, and
 * carries both across Parcel boundaries. The copy methods make new instances by concatenating
 * entry arrays while keeping the original time. The Parcel constructor reads fields in the exact
 * order writeToParcel writes them: the entry count, each entry, then the time. Equality and
 * hashing cover both the entry contents and the time.
 */
package app.media.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import androidx.media3.common.util.Util;

import com.google.common.primitives.Longs;

public final class Metadata implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, so its read order must stay in step with
     * writeToParcel.
     */
    public static final Parcelable.Creator<Metadata> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new Metadata(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new Metadata[i];
        }
    };
    /**
     * Stored exactly as passed to the constructor, with no copy, so later writes to the caller's
     * array show through here.
     */
    public final Entry[] entries;
    /**
     * -9223372036854775807, one above Long.MIN_VALUE, marks the time as unset, and toString leaves
     * the time out in that case.
     */
    public final long presentationTimeUs;

    public interface Entry extends Parcelable {
        byte[] getWrappedMetadataBytes();

        void populateMediaMetadata(MediaMetadata.Builder builder);

        Format getWrappedMetadataFormat();
    }

    public Metadata(Entry... entryArr) {
        // The varargs form leaves the time at the unset value.
        this(-9223372036854775807L, entryArr);
    }

    public final Metadata copyWithAppendedEntriesFrom(Metadata metadata) {
        // A null argument returns this same instance instead of a copy.
        if (metadata == null) {
            return this;
        }
        return copyWithAppendedEntries(metadata.entries);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final Entry get(int i) {
        return this.entries[i];
    }

    public final int length() {
        return this.entries.length;
    }

    public Metadata() {
        throw null;
    }

    public Metadata(long j, Entry... entryArr) {
        this.presentationTimeUs = j;
        this.entries = entryArr;
    }

    public Metadata(List<? extends Entry> list) {
        // The list is turned into a new array, so later changes to the list do not reach this
        // instance.
        this((Entry[]) list.toArray(new Entry[0]));
    }

    public final Metadata copyWithAppendedEntries(Entry... entryArr) {
        // An empty argument returns this same instance, so callers can't count on getting a
        // distinct object back.
        if (entryArr.length == 0) {
            return this;
        }
        int i = Util.SDK_INT;
        Entry[] entryArr2 = this.entries;
        // Example: 2 existing entries plus 3 new ones give a 5-slot copy, with the new entries at
        // indices 2 to 4 and the time carried over.
        Object[] copyOf = Arrays.copyOf(entryArr2, entryArr2.length + entryArr.length);
        System.arraycopy(entryArr, 0, copyOf, entryArr2.length, entryArr.length);
        return new Metadata(this.presentationTimeUs, (Entry[]) copyOf);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Entry[] entryArr = this.entries;
        // The count goes first so the reading constructor can size its array before it pulls the
        // entries.
        parcel.writeInt(entryArr.length);
        for (Entry entry : entryArr) {
            parcel.writeParcelable(entry, 0);
        }
        parcel.writeLong(this.presentationTimeUs);
    }

    public Metadata(Parcel parcel) {
        this.entries = new Entry[parcel.readInt()];
        int i = 0;
        while (true) {
            Entry[] entryArr = this.entries;
            if (i < entryArr.length) {
                // Entries are loaded with the class loader of Entry, so each concrete entry type
                // must be reachable from it.
                entryArr[i] = (Entry) parcel.readParcelable(Entry.class.getClassLoader());
                i++;
            } else {
                this.presentationTimeUs = parcel.readLong();
                return;
            }
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Metadata.class != obj.getClass()) {
            return false;
        }
        Metadata metadata = (Metadata) obj;
        // Entries are compared pairwise with their own equals, and the times must match as well.
        return Arrays.equals(this.entries, metadata.entries) && this.presentationTimeUs == metadata.presentationTimeUs;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes both fields that equals compares, so equal instances hash alike.
        return Longs.hashCode(this.presentationTimeUs) + Arrays.hashCode(this.entries) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("entries=").append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        return builder.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j).toString();
    }
}
