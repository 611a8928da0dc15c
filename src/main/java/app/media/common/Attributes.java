/*
 * Stores group times and restores them from a Bundle: CREATOR reads the long array under
 * KEY_GROUP_TIMES_US and falls back to the shared EMPTY when the key is absent.
 */
package app.media.common;

import android.os.Bundle;

/**
 * The times of a period's inserted groups, in microseconds.
 */
public final class Attributes implements Bundleable {
    public static final String KEY_GROUP_TIMES_US = "group_times_us";
    public static final Attributes EMPTY = new Attributes(new long[0]);
    public static final Bundleable.Creator CREATOR = bundle -> {
        long[] times = bundle.getLongArray(KEY_GROUP_TIMES_US);
        return times == null ? EMPTY : new Attributes(times);
    };
    public final long[] groupTimesUs;

    /**
     * Keeps the caller's array itself, so later writes to it show through groupTimesUs.
     */
    public Attributes(long[] groupTimesUs) {
        this.groupTimesUs = groupTimesUs;
    }
}
