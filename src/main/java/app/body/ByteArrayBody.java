/*
 * Sends part of a byte array as a request body. The array, offset and count are kept as given, the
 * declared length is the count, and writeTo copies exactly that range to the sink.
 */
package app.body;

import java.io.IOException;

import okio.BufferedSink;

public final class ByteArrayBody extends RequestBody {
    public final byte[] bytes;
    public final int byteCount;
    public final MediaType contentType;
    public final int offset;

    /**
     * Nothing is checked here, so offset plus byteCount must fit inside the array or the later
     * sink write fails.
     */
    public ByteArrayBody(MediaType contentType, byte[] bytes, int offset, int byteCount) {
        this.contentType = contentType;
        this.offset = offset;
        this.bytes = bytes;
        this.byteCount = byteCount;
    }

    @Override
    public final long contentLength() {
        return (long) this.byteCount;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        sink.write(this.bytes, this.offset, this.byteCount);
    }
}
