// Stand-in for the player library's parser errors.
package mediaerrors;

import java.io.IOException;

public final class ParserErrors {
    private ParserErrors() {
    }

    public static class ParserException extends IOException {
    }
}
