/*
 * Each implementation receives the RealInterceptorChain, whose proceed(request) passes a request
 * onward and returns its Response.
 */
package app.body;

import java.io.IOException;

import okhttp3.internal.http.RealInterceptorChain;

/**
 * Observes or rewrites a request on its way out, and its response on the way back.
 */
public interface Interceptor {
    Response intercept(RealInterceptorChain chain) throws IOException;
}
