package mastodon;

import android.preference.PreferenceManager;

import com.fenbevex.tusky.MainApplication;

import app.auth.ApiClient;
import app.conversation.db.Credentials;
import org.junit.rules.ExternalResource;

/** Starts the stand-in server and points the app at it: base URL setting and an active account with token "t". */
public class ServerRule extends ExternalResource {
    public MastodonServer server;

    @Override
    protected void before() throws Throwable {
        server = MastodonServer.start();
        server.accessToken = "t";
        MainApplication app = MainApplication.get();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(ApiClient.KEY_BASE_URL, "http://dummy.placeholder:" + server.port()).commit();
        Credentials account = new Credentials();
        account.domain = "127.0.0.1";
        account.accessToken = "t";
        app.accountStore.activeCredentials = account;
    }

    @Override
    protected void after() {
        server.stop();
    }
}
