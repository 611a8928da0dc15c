package app.body;

/**
 * Body whose bytes and length both come from the held byteString, so every write sends the same
 * content.
 */
public final class ByteStringBody extends d0_2 {
    public final te.k_2 byteString;
    public final v_2 contentType;

    public ByteStringBody(v_2 contentType, te.k_2 byteString) {
        this.contentType = contentType;
        this.byteString = byteString;
    }

    @Override
    public final long contentLength() {
        return this.byteString.c();
    }

    @Override
    public final v_2 contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(te.i_2 sink) {
        sink.Z(this.byteString);
    }
}
