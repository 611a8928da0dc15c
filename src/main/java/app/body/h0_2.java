package app.body;

/**
 * The route a request took: the URL whose server answered.
 */
public final class h0_2 {
    public final HttpUrl url;

    public h0_2(HttpUrl url) {
        this.url = url;
    }
}
