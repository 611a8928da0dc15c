// Stand-in for Glide's HardwareConfigState: whether a decode may use hardware bitmaps.
package com.bumptech.glide.load.resource.bitmap;

import android.os.Build;

public final class HardwareConfigState {
    private static final HardwareConfigState INSTANCE = new HardwareConfigState();

    /** Hardware bitmaps exist from API 26; below API 28 small ones are not worth it. */
    private final int minHardwareDimension = Build.VERSION.SDK_INT >= 28 ? 0 : 128;

    public static HardwareConfigState getInstance() {
        return INSTANCE;
    }

    public boolean isHardwareConfigAllowed(
            int targetWidth, int targetHeight, boolean isHardwareConfigAllowed, boolean isExifOrientationRequired) {
        // Glide also caps open file descriptors here; this does not.
        return isHardwareConfigAllowed
                && Build.VERSION.SDK_INT >= 26
                && !isExifOrientationRequired
                && targetWidth >= minHardwareDimension
                && targetHeight >= minHardwareDimension;
    }
}
