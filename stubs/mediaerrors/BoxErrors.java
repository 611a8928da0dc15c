// Stand-in for the player library's box errors.
package mediaerrors;

import java.io.IOException;

public final class BoxErrors {
    private BoxErrors() {
    }

    public static class BoxException extends IOException {
    }
}
