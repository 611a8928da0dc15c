/*
 * Streams a file's contents as a request body. The length is read from the file whenever it is
 * asked for, and writeTo opens a fresh okio source over the file, copies it fully into the sink
 * and closes it. Failures of any kind leave writeTo as unchecked throwables.
 */
package app.body;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;

import kotlin.io.CloseableKt;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileBody extends RequestBody {
    public final MediaType contentType;
    public final File file;

    public FileBody(File file, MediaType contentType) {
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public final long contentLength() {
        // File.length gives 0 for a missing file, so the declared length can disagree with what
        // writeTo later does.
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        try {
            // okio's own logger, looked up by its name.
            Logger logger = Logger.getLogger("okio.Okio");
            // A new stream is opened on every call, so each writeTo sends the file again from its
            // first byte.
            Source source = Okio.source(new FileInputStream(this.file));
            try {
                sink.writeAll(source);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(source, e);
                }
            }
            // Success path: closed with no pending cause, so a close error here propagates itself.
            CloseableKt.closeFinally(source, null);
        } catch (Throwable t) {
            // IOException and everything else leave as-is but undeclared, which is why writeTo has
            // no throws clause.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
