// Stand-in for the player library's error for a stream no extractor recognises.
package mediaerrors;

import java.io.IOException;

public class UnknownFormatException extends IOException {
}
