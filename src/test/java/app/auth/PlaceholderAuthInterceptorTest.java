/*
 * Robolectric tests of PlaceholderAuthInterceptor. A real API call reaches the rule's server with
 * an Authorization header, and requests run through the interceptor alone show how it rewrites the
 * placeholder host.
 */
package app.auth;

import static org.junit.Assert.*;

import com.fenbevex.tusky.MainApplication;

import java.util.*;

import app.body.Interceptor;
import app.body.Request;
import app.body.Response;
import app.conversation.db.AccountStore;
import mastodon.ServerRule;
import okhttp3.internal.http.RealInterceptorChain;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderAuthInterceptorTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void apiCallReachesTheActiveAccountsServerWithItsToken() throws Exception {
        rule.server.addList("1", "Friends");

        // Goes through the application's real client, so the interceptor and the header come from
        // the normal setup.
        Response<List<entity.Account>> response = MainApplication.get().api.getLists();

        assertEquals("1", response.body().get(0).getId());
        assertEquals("Bearer t", rule.server.lastRequestHeaders.getFirst("Authorization"));
    }

    /** The request the interceptor passes on, for a URL and an optional domain header. */
    private static Request rewrite(AccountStore store, String url, String domain) throws Exception {
        Request.Builder builder = new Request.Builder().url(url);
        Request request = (domain == null ? builder : builder.b("domain", domain)).build();
        // The last link answers with the request it received as its body, so proceed returns the
        // request as the interceptor rewrote it.
        Interceptor send = chain -> new Response<>(200, "OK", chain.request);
        return (Request) new RealInterceptorChain(List.of(new PlaceholderAuthInterceptor(store), send), 0, request)
                .proceed(request).body();
    }

    @Test
    public void domainHeaderOtherHostAndNoAccountRules() throws Exception {
        AccountStore store = MainApplication.get().accountStore;

        // The domain header's value replaces the placeholder host. The header itself is removed,
        // and no Authorization header is added.
        Request withDomain = rewrite(store, "https://dummy.placeholder/api/v1/lists", "other.example");
        assertEquals("https://other.example/api/v1/lists", withDomain.url.toString());
        assertTrue(withDomain.headers.namesAndValues.isEmpty());

        // A subdomain of the placeholder host is left untouched.
        Request otherHost = rewrite(store, "https://sub.dummy.placeholder/x", null);
        assertEquals("sub.dummy.placeholder", otherHost.url.host);
        assertTrue(otherHost.headers.namesAndValues.isEmpty());

        // The credentials are cleared last, so the earlier cases run with the active account
        // present.
        store.activeCredentials = null;
        Request noAccount = rewrite(store, "https://dummy.placeholder/x", null);
        assertEquals("dummy.placeholder", noAccount.url.host);
        assertTrue(noAccount.headers.namesAndValues.isEmpty());
    }
}
