/*
 * Holds a parsed http or https URL as scheme, host, port and the raw path with query, filling in
 * the default port when the text gives none. toString prints the port only when it differs from
 * the scheme's default. The Builder copies every part but lets the host be replaced.
 */
package app.body;

import java.net.URI;

/**
 * An http or https URL: scheme, host, port and the path with its query.
 */
public final class HttpUrl {
    public final String scheme;
    public final String host;
    public final int port;
    public final String pathAndQuery;

    HttpUrl(String scheme, String host, int port, String pathAndQuery) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.pathAndQuery = pathAndQuery;
    }

    /** Parses an absolute http or https URL. */
    public static HttpUrl get(String url) {
        // The text must be absolute: URI.create throws IllegalArgumentException on malformed
        // input, and without a scheme getScheme gives null.
        URI uri = URI.create(url);
        String scheme = uri.getScheme().toLowerCase();
        int port = uri.getPort() != -1 ? uri.getPort() : scheme.equals("http") ? 80 : 443;
        // An empty path becomes "/", so pathAndQuery always starts with a path.
        String path = uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        String query = uri.getRawQuery();
        return new HttpUrl(scheme, uri.getHost(), port, query == null ? path : path + "?" + query);
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        // An http URL on port 8080 prints ":8080"; one on port 80 prints no port at all.
        boolean defaultPort = port == (scheme.equals("http") ? 80 : 443);
        return scheme + "://" + host + (defaultPort ? "" : ":" + port) + pathAndQuery;
    }

    public static final class Builder {
        private final HttpUrl url;
        private String host;

        Builder(HttpUrl url) {
            this.url = url;
            this.host = url.host;
        }

        /** Sets the host. */
        public Builder b(String host) {
            this.host = host;
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(url.scheme, host, url.port, url.pathAndQuery);
        }
    }
}
