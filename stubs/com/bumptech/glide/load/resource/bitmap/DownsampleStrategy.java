// Stand-in for Glide's DownsampleStrategy: the scale factor from an image's size to the requested one.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Option;

public abstract class DownsampleStrategy {
    /** Fits the whole image inside the requested size. */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    };

    /** Covers the requested size with the image; the default. */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    };

    public static final Option<DownsampleStrategy> OPTION =
            Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", CENTER_OUTSIDE);

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
