/*
 * Streams an InputStream into an okio sink as a request body and reports the cumulative share
 * written through UploadCallback after each chunk. The content length and media type are handed
 * back unchanged to whatever sends the body.
 */
package network;

import java.io.IOException;
import java.io.InputStream;

import app.body.MediaType;
import app.body.RequestBody;
import okio.BufferedSink;

/**
 * A body that streams its input and reports the share written so far, in percent.
 */
public final class ProgressRequestBody extends RequestBody {
    public interface UploadCallback {
        void onProgressUpdate(int percentage);
    }

    private final InputStream content;
    private final long contentLength;
    private final MediaType mediaType;
    private final UploadCallback callback;

    public ProgressRequestBody(InputStream content, long contentLength, MediaType mediaType, UploadCallback callback) {
        this.content = content;
        this.contentLength = contentLength;
        this.mediaType = mediaType;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Copies in chunks of up to 8192 bytes and reports after each one. With contentLength
        // 20000 the callback gets 40, 81, then 100, because the division truncates. A
        // contentLength of zero or less gives no reports at all. The stream is closed when the
        // copy ends or fails.
        byte[] buffer = new byte[8192];
        long uploaded = 0;
        try (InputStream in = content) {
            for (int read; (read = in.read(buffer)) != -1; ) {
                sink.write(buffer, 0, read);
                uploaded += read;
                if (contentLength > 0) {
                    callback.onProgressUpdate((int) (100 * uploaded / contentLength));
                }
            }
        }
    }
}
