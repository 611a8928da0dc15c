// Stand-in for the player library's decoder errors.
package mediaerrors;

import java.io.IOException;

public final class DecoderErrors {
    private DecoderErrors() {
    }

    public static class DecodeException extends IOException {
    }
}
