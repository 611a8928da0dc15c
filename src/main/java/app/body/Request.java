/*
 * Holds an HTTP request made through its Builder, which defaults the method to GET and collects
 * headers in a Headers.Builder until build. newBuilder copies the URL, method and body references
 * and starts a header builder from the current fields, so an interceptor can derive a changed
 * request without altering this one.
 */
package app.body;

/**
 * An HTTP request: method, URL, headers and an optional body.
 */
public final class Request {
    public final HttpUrl url;
    public final String method;
    public final Headers headers;
    public final RequestBody body;

    Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        // Headers are fixed at build time; later adds on the same Builder do not reach this
        // Request.
        this.headers = builder.headers.build();
        this.body = builder.body;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = url;
        builder.method = method;
        builder.headers = headers.newBuilder();
        builder.body = body;
        return builder;
    }

    public static final class Builder {
        public HttpUrl url;
        public String method = "GET";
        public Headers.Builder headers = new Headers.Builder();
        public RequestBody body;

        public Builder url(String url) {
            // Parses at once, so a malformed URL throws here rather than when the request is sent.
            this.url = HttpUrl.get(url);
            return this;
        }

        /**
         * A null body means none, as the GET calls in ApiClient pass.
         */
        public Builder method(String method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        /** Adds a header field. */
        public Builder b(String name, String value) {
            headers.add(name, value);
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
