package app.body;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okio.BufferedSink;

/**
 * A request body: its media type, its length (-1 when unknown) and the bytes it writes.
 */
public abstract class d0_2 {
    public abstract v_2 contentType();

    public abstract long contentLength() throws IOException;

    public abstract void writeTo(BufferedSink sink) throws IOException;

    public static final class a_2 {
        /** A body of the text in UTF-8; a null type means plain text. */
        public static d0_2 a(String content, v_2 contentType) {
            if (contentType == null) {
                contentType = v_2.a_2.b("text/plain; charset=utf-8");
            }
            byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
            return new ByteArrayBody(contentType, bytes, 0, bytes.length);
        }
    }
}
