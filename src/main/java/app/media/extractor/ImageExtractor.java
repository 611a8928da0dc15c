/*
 * Presents an image decoder through the extractor interface for one of two still-image formats
 * chosen at construction: mode 1 builds a decoder for image/webp, and any other mode one for
 * image/heif. sniff checks the leading bytes of the stream against fixed constants, using a 4-byte
 * scratch buffer. init, seek and read pass straight to the decoder, so the decoder sees the same
 * call order that the extractor receives.
 */
package app.media.extractor;

import extractors.Extractor;
import extractors.ExtractorInput;
import extractors.ExtractorOutput;
import extractors.ImageDecoder;
import extractors.PositionHolder;

import java.io.EOFException;
import java.io.InterruptedIOException;

import mediaerrors.BoxErrors;
import mediaerrors.DecoderErrors;
import mediaerrors.FormatErrors;
import mediaerrors.ParserErrors;
import mediaerrors.UnknownFormatException;
import mediaerrors.WavErrors;

import mediautil.ParsableByteArray;

public final class ImageExtractor implements Extractor {
    /**
     * The constructor tests for 1, while the switches below test for 0 and send every other value
     * to their default branch.
     */
    public final int mode;
    public final ImageDecoder delegate;
    /**
     * Reused by every sniff check; each check resets it before reading, so readInt always starts
     * at offset 0.
     */
    public final ParsableByteArray scratch;

    public ImageExtractor(int i) {
        this.mode = i;
        if (i != 1) {
            this.scratch = new ParsableByteArray(4);
            this.delegate = new ImageDecoder(-1, -1, "image/heif");
            return;
        }
        this.scratch = new ParsableByteArray(4);
        this.delegate = new ImageDecoder(-1, -1, "image/webp");
    }

    @Override // extractors.Extractor
    public final void init(ExtractorOutput extractorOutput) {
        int i = this.mode;
        ImageDecoder imageDecoder = this.delegate;
        // Both branches forward to the decoder in the same way, so the mode makes no difference to
        // init, seek or read.
        switch (i) {
            case 0:
                imageDecoder.init(extractorOutput);
                return;
            default:
                imageDecoder.init(extractorOutput);
                return;
        }
    }

    @Override // extractors.Extractor
    public final void release() {
    }

    @Override // extractors.Extractor
    public final void seek(long j, long j2) {
        int i = this.mode;
        ImageDecoder imageDecoder = this.delegate;
        switch (i) {
            case 0:
                imageDecoder.seek(j, j2);
                return;
            default:
                imageDecoder.seek(j, j2);
                return;
        }
    }

    @Override // extractors.Extractor
    public final boolean sniff(ExtractorInput extractorInput) throws EOFException, InterruptedIOException, ParserErrors.ParserException, DecoderErrors.DecodeException, FormatErrors.UnsupportedFormat, UnknownFormatException, BoxErrors.BoxException, WavErrors.WavException {
        ParsableByteArray parsableByteArray = this.scratch;
        int i = this.mode;
        boolean z = true;
        boolean z2 = false;
        switch (i) {
            case 0:
                // Skips the first 4 bytes, then requires each of the next two 4-byte words to
                // equal its fixed constant; the first mismatch returns false.
                extractorInput.skipFully(4);
                parsableByteArray.reset(4);
                extractorInput.readFully(0, 4, parsableByteArray.data);
                if (parsableByteArray.readInt() == 1718909296) {
                    parsableByteArray.reset(4);
                    extractorInput.readFully(0, 4, parsableByteArray.data);
                    if (parsableByteArray.readInt() == 1751476579) {
                        return true;
                    }
                }
                return false;
            default:
                // Reads the first word and checks it against a constant, skips 4 bytes, then
                // checks the next word, so a 12-byte header is consumed as word, gap, word; z2
                // turns true only when both words match.
                parsableByteArray.reset(4);
                extractorInput.readFully(0, 4, parsableByteArray.data);
                if (parsableByteArray.readInt() == 1380533830L) {
                    extractorInput.skipFully(4);
                    parsableByteArray.reset(4);
                    extractorInput.readFully(0, 4, parsableByteArray.data);
                    if (parsableByteArray.readInt() == 1464156752L) {
                        z2 = true;
                    }
                }
                return z2;
        }
    }

    @Override // extractors.Extractor
    public final Extractor getUnderlying() {
        // Returns itself, because no other extractor sits beneath this one.
        return this;
    }

    @Override // extractors.Extractor
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws EOFException, InterruptedIOException, ParserErrors.ParserException, DecoderErrors.DecodeException, FormatErrors.UnsupportedFormat, UnknownFormatException, BoxErrors.BoxException, WavErrors.WavException {
        int i = this.mode;
        ImageDecoder imageDecoder = this.delegate;
        switch (i) {
            case 0:
                // Returns the decoder's result as is, and positionHolder is passed through
                // unchanged.
                return imageDecoder.read(extractorInput, positionHolder);
            default:
                return imageDecoder.read(extractorInput, positionHolder);
        }
    }
}
