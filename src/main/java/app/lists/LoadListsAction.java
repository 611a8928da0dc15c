/*
 * Runs as a suspend block that takes a flow collector and tells the view model that loading has
 * started, by calling updateLoadState with true and no error. invoke builds a fresh instance
 * through create and runs its body at once. The body finishes without suspending.
 */
package app.lists;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.fenbevex.tusky.components.lists.account.ui.viewmodel.ListsForAccountViewModel$loadListsForAccount$2", f = "ListsForAccountViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadListsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListsForAccountViewModel this$0;

    public LoadListsAction(ListsForAccountViewModel listsForAccountViewModel, Continuation<? super LoadListsAction> continuation) {
        // Arity 2 covers the collector and the continuation.
        super(2, (Continuation) continuation);
        this.this$0 = listsForAccountViewModel;
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object value, @Nullable Object continuation) {
        // The collector is cast but not kept. Each call works on a new instance, so no state
        // carries over between runs.
        return ((LoadListsAction) create((FlowCollector) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return new LoadListsAction(this.this$0, (Continuation) continuation);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the load state changes.
        ResultKt.throwOnFailure($result);
        this.this$0.updateLoadState(true, null);
        return Unit.INSTANCE;
    }
}
