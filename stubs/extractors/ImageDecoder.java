// Stand-in for the player library's single-sample extractor: the whole input is one key-frame sample.
package extractors;

public class ImageDecoder {
    private final String mimeType;
    private final int trackType;
    private TrackOutput track;
    private int size;

    /**
     * fileSignature and fileSignatureLength are ignored, whereas the library's single-sample
     * extractor compares the first bytes against them in sniff.
     */
    public ImageDecoder(int fileSignature, int fileSignatureLength, String mimeType) {
        this(mimeType, 4);
    }

    protected ImageDecoder(String mimeType, int trackType) {
        this.mimeType = mimeType;
        this.trackType = trackType;
    }

    public void init(ExtractorOutput output) {
        track = output.track(0, trackType);
        track.format(mimeType);
        output.endTracks();
    }

    public void seek(long position, long timeUs) {
        size = 0;
    }

    public int read(ExtractorInput input, PositionHolder seekPosition) {
        byte[] chunk = new byte[8192];
        int read = input.read(chunk, 0, chunk.length);
        if (read != -1) {
            track.sampleData(chunk, 0, read);
            size += read;
            return 0;
        }
        track.sampleMetadata(0, 1, size);
        return -1;
    }
}
