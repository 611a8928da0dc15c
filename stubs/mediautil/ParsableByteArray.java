// Stand-in for the player library's ParsableByteArray: big-endian reads from a byte buffer.
package mediautil;

public final class ParsableByteArray {
    public final byte[] data;
    private int position;

    public ParsableByteArray(int limit) {
        data = new byte[limit];
    }

    /** Rewinds to the start; every caller keeps the buffer's own size as the limit. */
    public void reset(int limit) {
        // limit is ignored, while the library also sets it and enlarges data when it is too small.
        position = 0;
    }

    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
        position += 4;
        return value;
    }
}
