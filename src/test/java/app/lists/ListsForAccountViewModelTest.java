/*
 * Runs ListsForAccountViewModel's load for account 7 against ServerRule's local server and records
 * every state the view model sets. The load helper collects the state flow on an unconfined,
 * undispatched coroutine, so the state before load is captured first. It then polls the load job
 * and cancels the collector.
 */
package app.lists;

import static org.junit.Assert.*;

import com.fenbevex.tusky.MainApplication;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import app.lists.domain.ErrorInfo;
import app.lists.domain.ListOperation;
import app.lists.domain.ListsRepositoryImpl;
import kotlin.Unit;
import kotlinx.coroutines.*;
import liststate.AccountItem;
import liststate.ListsState;
import mastodon.ServerRule;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsForAccountViewModelTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final ListsForAccountViewModel viewModel =
            new ListsForAccountViewModel(new ListsRepositoryImpl(MainApplication.get().api), "7");

    /** Runs the load; returns every state set, the one before it first. */
    private List<ListsState> load() throws InterruptedException {
        List<ListsState> states = new CopyOnWriteArrayList<>();
        // UNDISPATCHED with the unconfined dispatcher starts collect on this thread at once. So
        // states[0] is the state before loading, and no later state is missed.
        Job watch = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED,
                (scope, c) -> viewModel.state.collect((state, s) -> states.add(state) ? Unit.INSTANCE : null, c));
        Job job = viewModel.load();
        // Waits at most about 5 seconds (1000 sleeps of 5 ms), then stops either way.
        for (int i = 0; i < 1000 && !job.isCompleted(); i++) {
            Thread.sleep(5);
        }
        watch.cancel(null);
        // Index 1 is the first state set by load, and it must be the loading one.
        assertTrue(states.get(1).isLoading);
        return states;
    }

    @Test
    public void loadShowsLoadingThenMarksEveryListByWhetherItHoldsTheAccount() throws Exception {
        rule.server.addList("1", "Friends", "7");
        rule.server.addList("2", "Work", "8");
        rule.server.addList("3", "Family", "7", "8");

        List<ListsState> states = load();

        ListsState state = states.get(states.size() - 1);
        List<String> items = new ArrayList<>();
        for (AccountItem item : state.items) {
            items.add(item.account.getId() + item.member);
        }
        // Each entry joins a list id and whether the list holds account 7. Lists 1 and 3 hold it;
        // list 2 does not.
        assertEquals(List.of("1true", "2false", "3true"), items);
        assertFalse(state.isLoading);
        assertNull(state.error);
    }

    @Test
    public void failedLoadEndsLoadingWithLoadError() throws Exception {
        // With the server stopped, the load cannot connect and ends in a network error with an
        // empty id.
        rule.server.stop();

        List<ListsState> states = load();

        ListsState state = states.get(states.size() - 1);
        assertFalse(state.isLoading);
        assertEquals(new ErrorInfo.NetworkError("", ListOperation.LOAD), state.error);
    }
}
