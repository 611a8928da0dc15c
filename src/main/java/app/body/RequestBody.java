/*
 * Defines what a request body must supply: its media type, its byte length or -1 when unknown, and
 * a way to write itself to an Okio sink. Companion.create makes a body from text held as UTF-8
 * bytes.
 */
package app.body;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okio.BufferedSink;

/**
 * A request body: its media type, its length (-1 when unknown) and the bytes it writes.
 */
public abstract class RequestBody {
    public abstract MediaType contentType();

    public abstract long contentLength() throws IOException;

    public abstract void writeTo(BufferedSink sink) throws IOException;

    public static final class Companion {
        /** A body of the text in UTF-8; a null type means plain text. */
        public static RequestBody create(String content, MediaType contentType) {
            if (contentType == null) {
                // With no type given, the body is labelled as UTF-8 plain text, matching how the
                // bytes are encoded below.
                contentType = MediaType.Companion.get("text/plain; charset=utf-8");
            }
            byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
            // The whole array is used, from offset 0 for bytes.length bytes.
            return new ByteArrayBody(contentType, bytes, 0, bytes.length);
        }
    }
}
