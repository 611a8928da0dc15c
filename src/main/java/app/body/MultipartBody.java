/*
 * Writes a multipart/form-data body in which each part is a boundary line, its Content-Disposition
 * and optional Content-Type headers, a blank line, its bytes and a CRLF, and the body ends with
 * the closing boundary. contentLength adds up exactly the bytes writeTo emits by building the same
 * part heads, so the two must change together. Parts come from Part.Companion.createFormData,
 * which quotes the field and file names.
 */
package app.body;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import okio.BufferedSink;

/**
 * A multipart/form-data body: its parts, each with its own headers, between boundary lines.
 */
public final class MultipartBody extends RequestBody {
    private static final byte[] CRLF = {'\r', '\n'};

    public final String boundary;
    public final List<Part> parts;

    public MultipartBody(List<Part> parts) {
        // Each body gets its own random UUID boundary, which contentType and every part head must
        // repeat.
        this.boundary = UUID.randomUUID().toString();
        this.parts = parts;
    }

    @Override
    public MediaType contentType() {
        return MediaType.Companion.get("multipart/form-data; boundary=" + boundary);
    }

    /** The sum of the framing and every part, or -1 when a part's length is unknown. */
    @Override
    public long contentLength() throws IOException {
        // Starts from the closing "--boundary--" and its CRLF; with a 36-character UUID that is 40
        // + 2 = 42 bytes.
        long length = ("--" + boundary + "--").length() + CRLF.length;
        for (Part part : parts) {
            long partLength = part.body.contentLength();
            // One part of unknown length makes the whole length unknown, since the total cannot be
            // summed without it.
            if (partLength == -1) {
                return -1;
            }
            // Calls head() again rather than storing a length, so the count matches the bytes
            // writeTo sends.
            length += part.head(boundary).length + partLength + CRLF.length;
        }
        return length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        for (Part part : parts) {
            sink.write(part.head(boundary));
            part.body.writeTo(sink);
            sink.write(CRLF);
        }
        sink.writeUtf8("--" + boundary + "--").write(CRLF);
    }

    /** One part: its Content-Disposition and its body. */
    public static final class Part {
        public final String disposition;
        public final RequestBody body;

        Part(String disposition, RequestBody body) {
            this.disposition = disposition;
            this.body = body;
        }

        /**
         * The head opens with the boundary line, then Content-Disposition, then Content-Type only
         * when the body has one, and ends with the blank line that precedes the bytes.
         */
        byte[] head(String boundary) {
            MediaType type = body.contentType();
            String head = "--" + boundary + "\r\nContent-Disposition: " + disposition + "\r\n"
                    + (type != null ? "Content-Type: " + type + "\r\n" : "") + "\r\n";
            return head.getBytes(StandardCharsets.UTF_8);
        }

        public static final class Companion {
            /** A form field; with a file name, a file field. */
            public static Part createFormData(String name, String fileName, RequestBody body) {
                String disposition = "form-data; name=" + quoted(name);
                if (fileName != null) {
                    disposition += "; filename=" + quoted(fileName);
                }
                return new Part(disposition, body);
            }

            private static String quoted(String value) {
                // Percent-escapes line breaks and double quotes so the value stays within its
                // quotes on one header line.
                return '"' + value.replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22") + '"';
            }
        }
    }
}
