package app.body;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;

public final class FileBody extends d0_2 {
    public final v_2 contentType;
    public final File file;

    public FileBody(File file, v_2 contentType) {
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public final long contentLength() {
        // File.length gives 0 for a missing file. The reported length can also differ from what
        // writeTo sends if the file changes in between.
        return this.file.length();
    }

    @Override
    public final v_2 contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(te.i_2 sink) {
        try {
            // Reading the logger forces its holder class to initialise.
            Logger logger = te.r_2.a;
            te.q_2 source = new te.q_2(new FileInputStream(this.file), te.c0_2.d);
            // On failure, the source is closed with the failure passed along, and the original
            // throwable is rethrown.
            try {
                sink.m(source);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    a.a_2.n(source, e);
                }
            }
            // Normal path: the source is closed with no pending failure.
            a.a_2.n(source, null);
        } catch (Throwable t) {
            // Checked exceptions such as FileNotFoundException escape without a throws clause.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
