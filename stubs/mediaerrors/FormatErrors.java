// Stand-in for the player library's format errors.
package mediaerrors;

import java.io.IOException;

public final class FormatErrors {
    private FormatErrors() {
    }

    public static class UnsupportedFormat extends IOException {
    }
}
