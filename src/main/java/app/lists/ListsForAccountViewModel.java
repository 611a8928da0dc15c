/*
 * Drives the state of an account's list membership screen. load launches a coroutine on the IO
 * dispatcher that fetches every list, then the lists holding the account, and publishes results
 * through the state flow. The suspending load is written in continuation-passing form, with a
 * LoadListsContinuation frame keeping the step label, the view model and the fetched lists across
 * suspensions. A failed first fetch ends loading through updateLoadState with its ErrorResult,
 * errors of the second fetch go to LoadListsErrorHandler, and handleError maps a failed operation
 * to a network or response error tagged with the list and operation.
 */
package app.lists;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import app.lists.domain.ErrorInfo;
import app.lists.domain.ListOperation;
import app.lists.domain.ListsRepositoryImpl;
import app.lists.domain.Resource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import liststate.ListsState;

/**
 * The state of the screen that shows every list, each marked by whether it holds the account.
 */
public final class ListsForAccountViewModel {
    /**
     * Starts with no items; every update replaces the whole value, so collectors see each change.
     */
    public final MutableStateFlow<ListsState> state =
            StateFlowKt.MutableStateFlow(new ListsState(Collections.emptyList(), 3));
    public final ListsRepositoryImpl repository;
    public final String accountId;
    /**
     * Work runs on the IO dispatcher, so the blocking ListsApi calls behind the repository stay
     * off the caller's thread.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public ListsForAccountViewModel(ListsRepositoryImpl repository, String accountId) {
        this.repository = repository;
        this.accountId = accountId;
    }

    /** Starts loading in the background. */
    public Job load() {
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block =
                (scope, continuation) -> loadListsForAccount(this, null, continuation);
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public void updateLoadState(boolean isLoading, ErrorInfo error) {
        // Keeps the current items and replaces only the loading flag and the error.
        state.setValue(new ListsState(state.getValue().items, isLoading, error));
    }

    /** Ends loading with the error of a failed operation. */
    public static void handleError(ListsForAccountViewModel viewModel, Throwable error, String listId, ListOperation op) {
        // An IOException, which ListsApi throws when the server cannot be reached, becomes a
        // NetworkError; any other throwable becomes a ResponseError.
        viewModel.updateLoadState(false, error instanceof IOException
                ? new ErrorInfo.NetworkError(listId, op) : new ErrorInfo.ResponseError(listId, op));
    }

    /**
     * The load as a suspending function in continuation-passing form. Loading shows when the
     * first call starts, which fetches every list; then the lists holding the account are
     * collected against them. A resumed call passes null for the second argument and carries on
     * from the label LoadListsContinuation keeps.
     */
    public static Object loadListsForAccount(ListsForAccountViewModel viewModel, Object unused, Continuation<? super Unit> continuation) {
        LoadListsContinuation frame;
        // A resumed frame comes back with the sign bit set on its label, and clearing it recovers
        // the step: Integer.MIN_VALUE | 1 becomes 1. Any other continuation means a first call,
        // which gets a new frame wrapping it.
        if (continuation instanceof LoadListsContinuation
                && (((LoadListsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LoadListsContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LoadListsContinuation(viewModel, (Continuation) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // On resume this holds what the suspended call produced, or a failure that throwOnFailure
        // rethrows.
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.viewModel = viewModel;
                frame.label = 1;
                // onStart runs LoadListsAction before the fetch starts, and firstOrNull takes only
                // the first Resource, or null if the flow emits nothing.
                result = FlowKt.firstOrNull(
                        FlowKt.onStart(viewModel.repository.getLists(), new LoadListsAction(viewModel, null)), frame);
                // The frame already holds label 1 and the view model, so the later resume restores
                // them in case 1 and carries on below.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                viewModel = frame.viewModel;
                ResultKt.throwOnFailure(result);
                break;
            // Label 2 means the second flow's collect has finished, so nothing remains.
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (!(result instanceof Resource.SuccessResult)) {
            // A failed first call ends the load with its error; one that emitted nothing, with none.
            viewModel.updateLoadState(false, result instanceof Resource.ErrorResult ? ((Resource.ErrorResult) result).error : null);
            return Unit.INSTANCE;
        }
        List lists = (List) ((Resource.SuccessResult) result).data;
        // Kept in the frame so the fetched lists survive a suspension during collect.
        frame.lists = lists;
        // Set before collect, so a resume after collect suspends goes straight to case 2 and
        // returns.
        frame.label = 2;
        // catch sends any error thrown by the second fetch to LoadListsErrorHandler instead of out
        // of the coroutine.
        Flow flow = FlowCatch.catching(viewModel.repository.getListsIncludingAccount(viewModel.accountId),
                new LoadListsErrorHandler(viewModel, null));
        result = flow.collect(new ListsCollector(viewModel, lists), frame);
        // The suspended marker hands control back to the launcher; otherwise collect finished at
        // once and the load is done.
        return result == suspended ? suspended : Unit.INSTANCE;
    }
}
