// Stand-in for the HTTP client's interceptor chain: runs the interceptors in order, then sends over HttpURLConnection.
package okhttp3.internal.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.body.Headers;
import app.body.Interceptor;
import app.body.Request;
import app.body.RequestBody;
import app.body.RequestFactory;
import app.body.Response;
import app.body.Route;
import okio.BufferedSink;
import okio.Okio;

public final class RealInterceptorChain {
    private final List<Interceptor> interceptors;
    private final int index;
    public final Request request;

    public RealInterceptorChain(List<Interceptor> interceptors, int index, Request request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    /** Hands the request to the next interceptor, or sends it when none is left. */
    public Response proceed(Request request) throws IOException {
        // Unlike OkHttp, nothing checks that an interceptor calls proceed exactly once or returns
        // a non-null response.
        if (index < interceptors.size()) {
            return interceptors.get(index).intercept(new RealInterceptorChain(interceptors, index + 1, request));
        }
        Response response = send(request);
        // A 401 gets at most one retry here, from the fixed default factory, while OkHttp asks the
        // client's authenticator and follows up repeatedly, up to a limit.
        if (response.code == 401) {
            Request retry = RequestFactory.DEFAULT_INSTANCE.create(new Route(), response);
            if (retry != null) {
                return send(retry);
            }
        }
        return response;
    }

    /**
     * Sends through HttpURLConnection rather than OkHttp's own connections, and reads the whole
     * body into memory before returning.
     */
    private static Response<byte[]> send(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url.toString()).openConnection();
        try {
            connection.setRequestMethod(request.method);
            Headers headers = request.headers;
            for (int i = 0; i < headers.namesAndValues.size(); i += 2) {
                connection.addRequestProperty(headers.namesAndValues.get(i), headers.namesAndValues.get(i + 1));
            }
            RequestBody body = request.body;
            if (body != null) {
                connection.setDoOutput(true);
                if (body.contentType() != null) {
                    connection.setRequestProperty("Content-Type", body.contentType().toString());
                }
                long length = body.contentLength();
                if (length >= 0) {
                    connection.setFixedLengthStreamingMode(length);
                } else {
                    connection.setChunkedStreamingMode(0);
                }
                try (BufferedSink sink = Okio.buffer(Okio.sink(connection.getOutputStream()))) {
                    body.writeTo(sink);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(bytes);
                }
            }
            return new Response<>(code, connection.getResponseMessage(), bytes.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
