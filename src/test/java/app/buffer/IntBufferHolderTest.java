/*
 * Checks IntBufferHolder's default size, and that ensureCapacity keeps the buffer when it is big
 * enough and replaces it otherwise.
 */
package app.buffer;

import static org.junit.Assert.*;

import java.nio.IntBuffer;

import org.junit.Test;

public class IntBufferHolderTest {
    @Test
    public void startsAt10240IntsGrowsOnlyWhenAskedForMoreAndResetsToTheLimit() {
        IntBufferHolder holder = new IntBufferHolder();
        IntBuffer first = holder.buffer;
        assertEquals(10240, first.capacity());
        assertEquals(10240, first.limit());

        first.put(7).put(8);
        // 100 fits in 10240 ints, so the same buffer is reset to position 0 and limit 100, and its
        // data is kept.
        holder.ensureCapacity(100);
        assertSame(first, holder.buffer);
        assertEquals(0, holder.buffer.position());
        assertEquals(100, holder.buffer.limit());
        assertEquals(7, holder.buffer.get(0));

        holder.ensureCapacity(20000);
        assertNotSame(first, holder.buffer);
        assertEquals(20000, holder.buffer.capacity());
        assertEquals(20000, holder.buffer.limit());
    }
}
