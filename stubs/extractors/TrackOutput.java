// Stand-in for the player library's TrackOutput: receives one track's format and samples.
package extractors;

public interface TrackOutput {
    void format(String sampleMimeType);

    void sampleData(byte[] data, int offset, int length);

    /** Ends a sample of size bytes; flags 1 marks a key frame. */
    void sampleMetadata(long timeUs, int flags, int size);
}
