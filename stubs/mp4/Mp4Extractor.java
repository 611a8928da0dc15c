// Stand-in for the player library's MP4 extractor: sniffs the ftyp box, hands the whole file on as one sample.
package mp4;

import java.io.EOFException;

import extractors.Extractor;
import extractors.ExtractorInput;
import extractors.ImageDecoder;

public final class Mp4Extractor extends ImageDecoder implements Extractor {
    public Mp4Extractor() {
        super("video/mp4", 2);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws EOFException {
        byte[] header = new byte[8];
        input.readFully(0, 8, header);
        return header[4] == 'f' && header[5] == 't' && header[6] == 'y' && header[7] == 'p';
    }

    @Override
    public void release() {
    }

    @Override
    public Extractor getUnderlying() {
        return this;
    }
}
