/*
 * Wraps an okio ByteString as a request body whose length is the string's size and whose writeTo
 * sends all of its bytes in a single write.
 */
package app.body;

import java.io.IOException;

import okio.BufferedSink;
import okio.ByteString;

public final class ByteStringBody extends RequestBody {
    public final ByteString byteString;
    public final MediaType contentType;

    public ByteStringBody(MediaType contentType, ByteString byteString) {
        this.contentType = contentType;
        this.byteString = byteString;
    }

    @Override
    public final long contentLength() {
        // The int size is widened to long for the length contract.
        return this.byteString.size();
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        sink.write(this.byteString);
    }
}
