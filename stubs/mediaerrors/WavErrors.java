// Stand-in for the player library's WAV errors.
package mediaerrors;

import java.io.IOException;

public final class WavErrors {
    private WavErrors() {
    }

    public static class WavException extends IOException {
    }
}
