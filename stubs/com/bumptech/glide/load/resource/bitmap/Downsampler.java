// Stand-in for Glide's Downsampler: the decode options it reads.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.PreferredColorSpace;

/**
 * Only option keys here; Glide's Downsampler also decodes and downsamples images.
 */
public final class Downsampler {
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeFormat", DecodeFormat.PREFER_ARGB_8888);

    public static final Option<PreferredColorSpace> PREFERRED_COLOR_SPACE =
            Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.PreferredColorSpace", null);

    /** Whether hardware bitmaps are allowed. */
    public static final Option<Boolean> ALLOW_HARDWARE_CONFIG =
            Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.AllowHardwareDecode", false);
}
