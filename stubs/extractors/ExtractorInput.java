// Stand-in for the player library's ExtractorInput: reads through loaded bytes.
package extractors;

import java.io.EOFException;

public class ExtractorInput {
    private final byte[] data;
    private int position;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    public void skipFully(int length) throws EOFException {
        readFully(0, length, new byte[length]);
    }

    /** Reads exactly length bytes into target at offset, or throws EOFException. */
    public void readFully(int offset, int length, byte[] target) throws EOFException {
        if (length > data.length - position) {
            throw new EOFException();
        }
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    /** Reads up to length bytes; -1 at the end of the input. */
    public int read(byte[] target, int offset, int length) {
        int count = Math.min(length, data.length - position);
        if (count == 0) {
            return -1;
        }
        System.arraycopy(data, position, target, offset, count);
        position += count;
        return count;
    }
}
