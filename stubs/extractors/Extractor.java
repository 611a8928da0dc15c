// Stand-in for the player library's Extractor: reads a container into an ExtractorOutput.
package extractors;

import java.io.IOException;

public interface Extractor {
    void init(ExtractorOutput output);

    boolean sniff(ExtractorInput input) throws IOException;

    /** Returns 0 to be called again, -1 at the end of the input. */
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();

    Extractor getUnderlying();
}
