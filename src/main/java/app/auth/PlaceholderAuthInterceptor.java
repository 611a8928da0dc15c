/*
 * Rewrites outgoing requests that target a fixed placeholder host, drawing on an account store for
 * the current account's domain and token. The chain calls intercept once per request. A matching
 * request is rebuilt from a builder and passed to proceed, and any other request goes to proceed
 * as it came.
 */
package app.auth;

import app.conversation.db.AccountStore;
import app.conversation.db.Credentials;

import java.io.IOException;

import app.body.HttpUrl;
import app.body.Interceptor;
import app.body.Request;
import app.body.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class PlaceholderAuthInterceptor implements Interceptor {
    public final AccountStore accountStore;

    public PlaceholderAuthInterceptor(final AccountStore accountStore) {
        this.accountStore = accountStore;
    }

    @Override
    public Response intercept(final RealInterceptorChain chain) throws IOException {
        /* Requests to the placeholder host "dummy.placeholder" get their host from
        the "domain" header, or else from the active account together with its
        bearer token. All other requests are passed on unchanged. */
        Request request = chain.request;
        // The comparison is exact and case-sensitive, so any other spelling of the host skips all
        // rewriting.
        if (request.url.host.equals("dummy.placeholder")) {
            // This is read before the branches, although only the branch without a header uses it.
            Credentials credentials = accountStore.activeCredentials;
            Request.Builder builder = request.newBuilder();
            String domain = request.headers.get("domain");
            // An explicit header wins over the account, so when both exist no Authorization header
            // is added.
            if (domain != null) {
                HttpUrl.Builder domainBuilder = request.url.newBuilder();
                domainBuilder.b(domain);
                builder.url = domainBuilder.build();
                builder.headers.f("domain");
            } else if (credentials != null) {
                HttpUrl domainBuilder = request.url;

                String accountDomain = credentials.domain;
                HttpUrl.Builder domainBuilderTemp = domainBuilder.newBuilder();
                domainBuilderTemp.b(accountDomain);
                builder.url = domainBuilderTemp.build();

                // The value is "Bearer " followed by the token, so a token abc123 gives "Bearer
                // abc123".
                builder.b(
                        "Authorization",
                        String.format("Bearer %s", credentials.accessToken));
            }
            return chain.proceed(builder.build());
        }
        return chain.proceed(request);
    }
}
