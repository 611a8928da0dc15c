/*
 * Holds colour values as plain ints and names Bundle keys for all three. The constructor takes
 * space, range, transfer in that order; because all are int, swapped arguments compile and store
 * the wrong value.
 */
package app.media.common;

/**
 * Colour space and transfer of a video track; the range is not kept, nothing reads it.
 */
public final class ColorInfo implements Bundleable {
    public static final String KEY_COLOR_SPACE = "color_space";
    public static final String KEY_COLOR_RANGE = "color_range";
    public static final String KEY_COLOR_TRANSFER = "color_transfer";
    public final int colorSpace;
    public final int colorTransfer;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        this.colorTransfer = colorTransfer;
    }
}
