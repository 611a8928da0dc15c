/*
 * Drives ImageExtractor over inputs held in memory. One test logs every callback the extractor
 * makes while it reads a whole file. The other checks that the mode given to the constructor
 * decides which header sniff accepts. The constants become bytes through ISO-8859-1, which turns
 * each char below 256 into one byte, so every escape arrives as a single byte.
 */
package app.media.extractor;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import extractors.ExtractorInput;
import extractors.ExtractorOutput;
import extractors.PositionHolder;
import extractors.TrackOutput;

@RunWith(RobolectricTestRunner.class)
public class ImageExtractorTest {
    private static final String HEIF = "\0\0\0\u0018ftypheic\0\0\0\0mif1", WEBP = "RIFF\u0024\0\0\0WEBPVP8 ";

    private static ExtractorInput input(String data) {
        return new ExtractorInput(data.getBytes(StandardCharsets.ISO_8859_1));
    }

    @Test
    public void readsWholeImageAsOneSample() throws Exception {
        StringBuilder log = new StringBuilder();
        TrackOutput track = new TrackOutput() {
            public void format(String mimeType) { log.append(mimeType); }
            public void sampleData(byte[] data, int offset, int length) { log.append('|').append(new String(data, offset, length, StandardCharsets.ISO_8859_1)); }
            public void sampleMetadata(long timeUs, int flags, int size) { log.append("|sample " + size + " flags " + flags); }
        };
        ImageExtractor extractor = new ImageExtractor(1);
        extractor.init(new ExtractorOutput() {
            public TrackOutput track(int id, int type) { log.append("track " + type + ":"); return track; }
            public void endTracks() { log.append(";"); }
        });
        ExtractorInput input = input(WEBP);
        int result;
        // read returns 0 while it has more to do and -1 at the end. The loop body is empty because
        // every effect goes into the log.
        while ((result = extractor.read(input, new PositionHolder())) == 0) {
        }
        assertEquals(-1, result);
        // The expected order is: the track is created, the format is set, the tracks end, then the
        // whole input arrives as one chunk of sample data, followed by a single sample with flags
        // 1 whose size equals the input length.
        assertEquals("track 4:image/webp;|" + WEBP + "|sample 16 flags 1", log.toString());
    }

    @Test
    public void eachModeKnowsOnlyItsHeader() throws Exception {
        assertTrue(new ImageExtractor(0).sniff(input(HEIF)));
        assertTrue(new ImageExtractor(1).sniff(input(WEBP)));
        // Each mode rejects the other mode's header, so a file is never accepted by both.
        assertFalse(new ImageExtractor(0).sniff(input(WEBP)));
        assertFalse(new ImageExtractor(1).sniff(input(HEIF)));
        // An input that shares the first eight bytes of HEIF but differs after them is refused, so
        // mode 0 checks more than the box layout.
        assertFalse(new ImageExtractor(0).sniff(input("\0\0\0\u0018ftypmp42")));
    }
}
