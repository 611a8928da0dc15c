package app.body;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import okio.BufferedSink;

/**
 * A multipart/form-data body: its parts, each with its own headers, between boundary lines.
 */
public final class w_2 extends d0_2 {
    private static final byte[] CRLF = {'\r', '\n'};

    public final String boundary;
    public final List<c_2> parts;

    public w_2(List<c_2> parts) {
        this.boundary = UUID.randomUUID().toString();
        this.parts = parts;
    }

    @Override
    public v_2 contentType() {
        return v_2.a_2.b("multipart/form-data; boundary=" + boundary);
    }

    /** The sum of the framing and every part, or -1 when a part's length is unknown. */
    @Override
    public long contentLength() throws IOException {
        long length = ("--" + boundary + "--").length() + CRLF.length;
        for (c_2 part : parts) {
            long partLength = part.body.contentLength();
            if (partLength == -1) {
                return -1;
            }
            length += part.head(boundary).length + partLength + CRLF.length;
        }
        return length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        for (c_2 part : parts) {
            sink.write(part.head(boundary));
            part.body.writeTo(sink);
            sink.write(CRLF);
        }
        sink.writeUtf8("--" + boundary + "--").write(CRLF);
    }

    /** One part: its Content-Disposition and its body. */
    public static final class c_2 {
        public final String disposition;
        public final d0_2 body;

        c_2(String disposition, d0_2 body) {
            this.disposition = disposition;
            this.body = body;
        }

        byte[] head(String boundary) {
            v_2 type = body.contentType();
            String head = "--" + boundary + "\r\nContent-Disposition: " + disposition + "\r\n"
                    + (type != null ? "Content-Type: " + type + "\r\n" : "") + "\r\n";
            return head.getBytes(StandardCharsets.UTF_8);
        }

        public static final class a_2 {
            /** A form field; with a file name, a file field. */
            public static c_2 b(String name, String fileName, d0_2 body) {
                String disposition = "form-data; name=" + quoted(name);
                if (fileName != null) {
                    disposition += "; filename=" + quoted(fileName);
                }
                return new c_2(disposition, body);
            }

            private static String quoted(String value) {
                return '"' + value.replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22") + '"';
            }
        }
    }
}
