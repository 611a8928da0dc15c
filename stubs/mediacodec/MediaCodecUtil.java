// Stand-in for the player library's MediaCodecUtil: the profile pattern and the codec filter.
package mediacodec;

import java.util.regex.Pattern;

public final class MediaCodecUtil {
    /** Matches a codec profile number, such as "L120" or "4". */
    public static final Pattern PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private MediaCodecUtil() {
    }

    /** Rates a codec: 0 unsupported, higher better. */
    public interface Filter {
        int getCodecSupport(Object codecInfo);
    }
}
