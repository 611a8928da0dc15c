// Stand-in for the player library's ParsableByteArray: big-endian reads from a byte buffer.
package mediautil;

public final class ParsableByteArray {
    public byte[] data;
    private int position;

    public ParsableByteArray(int limit) {
        data = new byte[limit];
    }

    /** Rewinds to the start, growing the buffer to limit bytes when it is smaller. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        position = 0;
    }

    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
        position += 4;
        return value;
    }
}
