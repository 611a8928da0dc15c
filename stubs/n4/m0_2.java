// Stand-in for the HTTP client's default authenticator: it has no credentials to answer a challenge with.
package n4;

import app.body.Request;
import app.body.RequestFactory;
import app.body.Response;
import app.body.Route;

public final class m0_2 implements RequestFactory {
    /** No new request: the challenge's response is returned as it is. */
    @Override
    public Request create(Route target, Response response) {
        return null;
    }
}
