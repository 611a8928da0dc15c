/*
 * Checks ListsRepositoryImpl against the ServerRule server. Each call returns a flow; first blocks
 * until its first result, which is then unwrapped as success data or as an ErrorInfo. One test
 * fetches lists and changes members, reading the server's member sets directly. The other walks
 * through failures in order: an error status, a rejected access token, a stopped server, then an
 * unusable base URL. Each failure maps to a ResponseError or NetworkError tagged with the list id
 * and the operation.
 */
package app.lists.domain;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import com.fenbevex.tusky.MainApplication;

import java.util.*;

import app.auth.ApiClient;
import entity.Account;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import mastodon.ServerRule;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsRepositoryTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final ListsRepositoryImpl repository = new ListsRepositoryImpl(MainApplication.get().api);
    private final List<String> ids = List.of("7", "8");

    /** The one result a call's flow emits, or null when it emits none. */
    private static Object first(Flow<?> flow) throws InterruptedException {
        // runBlocking runs the flow on this thread, so the result is ready when this returns.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.firstOrNull(flow, c));
    }

    private static List<Account> data(Object result) {
        // The cast throws ClassCastException when the flow gave an error result, which fails the
        // test.
        return (List<Account>) ((Resource.SuccessResult<?>) result).data;
    }

    private static ErrorInfo error(Object result) {
        return ((Resource.ErrorResult) result).error;
    }

    @Test
    public void fetchesListsAndChangesMembersOnTheServer() throws Exception {
        rule.server.addList("1", "Friends", "7");
        rule.server.addList("2", "Work");
        assertEquals(2, data(first(repository.getLists())).size());
        // Only list 1 holds account 7, so only id 1 comes back.
        assertEquals("[1]", data(first(repository.getListsIncludingAccount("7"))).stream().map(Account::getId).toList().toString());

        // The result is ignored; the server's member set shows the change.
        first(repository.addAccountsToList("2", ids));
        assertEquals(Set.of("7", "8"), rule.server.members.get("2"));
        first(repository.removeAccountsFromList("2", List.of("8")));
        assertEquals(Set.of("7"), rule.server.members.get("2"));
    }

    @Test
    public void errorStatusUnreachableServerAndOtherFailures() throws Exception {
        // List 9 was never added, so the server answers with an error status: a ResponseError that
        // carries the list id.
        assertEquals(new ErrorInfo.ResponseError("9", ListOperation.ADD), error(first(repository.addAccountsToList("9", ids))));
        assertEquals(new ErrorInfo.ResponseError("9", ListOperation.DEL), error(first(repository.removeAccountsFromList("9", ids))));
        // Once the server expects another token, the loads fail with an error status and an empty
        // id.
        rule.server.accessToken = "other";
        assertEquals(new ErrorInfo.ResponseError("", ListOperation.LOAD), error(first(repository.getLists())));
        assertEquals(new ErrorInfo.ResponseError("", ListOperation.LOAD), error(first(repository.getListsIncludingAccount("7"))));

        // A stopped server gives NetworkError, still tagged with list id 2 for member changes.
        rule.server.stop();
        assertEquals(new ErrorInfo.NetworkError("", ListOperation.LOAD), error(first(repository.getLists())));
        assertEquals(new ErrorInfo.NetworkError("2", ListOperation.ADD), error(first(repository.addAccountsToList("2", ids))));
        assertEquals(new ErrorInfo.NetworkError("2", ListOperation.DEL), error(first(repository.removeAccountsFromList("2", ids))));

        // commit writes synchronously, so the next calls already see the unusable base URL. They
        // report it as a ResponseError, not a NetworkError.
        PreferenceManager.getDefaultSharedPreferences(MainApplication.get()).edit()
                .putString(ApiClient.KEY_BASE_URL, "not a url").commit();
        assertEquals(new ErrorInfo.ResponseError("", ListOperation.LOAD), error(first(repository.getLists())));
        assertEquals(new ErrorInfo.ResponseError("", ListOperation.LOAD), error(first(repository.getListsIncludingAccount("7"))));
        assertEquals(new ErrorInfo.ResponseError("2", ListOperation.ADD), error(first(repository.addAccountsToList("2", ids))));
        assertEquals(new ErrorInfo.ResponseError("2", ListOperation.DEL), error(first(repository.removeAccountsFromList("2", ids))));
    }
}
