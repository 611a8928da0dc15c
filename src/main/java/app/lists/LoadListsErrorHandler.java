/*
 * Handles a failure in the lists flow by passing the thrown error to the view model's handleError,
 * tagged as a load operation with an empty string. invoke takes a collector, the throwable and a
 * continuation. It ignores the collector, stores the throwable on a fresh instance and runs that
 * instance's body at once, and the body returns without suspending.
 */
package app.lists;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.lists.domain.ListOperation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.fenbevex.tusky.components.lists.account.ui.viewmodel.ListsForAccountViewModel$loadListsForAccount$3", f = "ListsForAccountViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadListsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke before invokeSuspend runs, and read only there.
    public Throwable error;
    public final ListsForAccountViewModel this$0;

    public LoadListsErrorHandler(ListsForAccountViewModel listsForAccountViewModel, Continuation<? super LoadListsErrorHandler> continuation) {
        // Arity 3 covers the collector, the throwable and the continuation.
        super(3, (Continuation) continuation);
        this.this$0 = listsForAccountViewModel;
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object collector, @NotNull Object throwable, @Nullable Object continuation) {
        LoadListsErrorHandler continuationListErrorHandler = new LoadListsErrorHandler(this.this$0, (Continuation) continuation);
        continuationListErrorHandler.error = (Throwable) throwable;
        return continuationListErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the error is reported.
        ResultKt.throwOnFailure($result);
        Throwable throwable = this.error;
        ListsForAccountViewModel listsForAccountViewModel = this.this$0;
        ListOperation loadOperation = ListOperation.LOAD;
        // The view model is passed explicitly to this static call.
        ListsForAccountViewModel.handleError(listsForAccountViewModel, throwable, "", loadOperation);
        return Unit.INSTANCE;
    }
}
