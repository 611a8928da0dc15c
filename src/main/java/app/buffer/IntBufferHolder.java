package app.buffer;

import com.github.penfeizhou.animation.io.c_2;

import java.nio.Buffer;

public final class IntBufferHolder implements c_2 {
    public java.nio.IntBuffer buffer;

    public IntBufferHolder() {
        // Starts with room for 10240 ints.
        ensureCapacity(10240);
    }

    /** Reallocates the buffer when it is smaller than {@code i}, then resets it to position 0 and limit {@code i}. */
    public void ensureCapacity(int i) {
        java.nio.IntBuffer intBuffer = this.buffer;
        // Only grows, and old contents are not zeroed. Example: with capacity 10240, a request for
        // 100 keeps the buffer and sets limit 100.
        if (intBuffer == null || i > intBuffer.capacity()) {
            this.buffer = java.nio.IntBuffer.allocate(i);
        }
        ((Buffer) this.buffer).clear();
        ((Buffer) this.buffer).limit(i);
        ((Buffer) this.buffer).position(0);
    }

    @Override
    public void close() {

    }
}
