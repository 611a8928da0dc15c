/*
 * JUnit rule that starts a MastodonServer before each test and stops it after. The server is told
 * which access token to accept, and the port is stored under ApiClient.KEY_BASE_URL in the default
 * shared preferences so the app's client reaches it.
 */
package mastodon;

import android.preference.PreferenceManager;

import com.fenbevex.tusky.MainApplication;

import app.auth.ApiClient;
import org.junit.rules.ExternalResource;

/** Starts the stand-in server, taking the token "t" of the account LoggedInApplication makes active, and points the app's base URL setting at it. */
public class ServerRule extends ExternalResource {
    public MastodonServer server;

    @Override
    protected void before() throws Throwable {
        server = MastodonServer.start();
        // Tests may set another value afterwards to make the server refuse the app's requests.
        server.accessToken = "t";
        MainApplication app = MainApplication.get();
        // commit() writes synchronously, so the setting is stored before the test body starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(ApiClient.KEY_BASE_URL, "http://dummy.placeholder:" + server.port()).commit();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
