/*
 * Holds the suspended state of loadListsForAccount across its suspension points. The viewModel and
 * lists fields keep locals alive, label records where to resume, and result holds the value it
 * resumes with.
 */
package app.lists;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.fenbevex.tusky.components.lists.account.ui.viewmodel.ListsForAccountViewModel", f = "ListsForAccountViewModel.kt", l = {60, 65}, m = "loadListsForAccount")
public final class LoadListsContinuation extends ContinuationImpl {
    public ListsForAccountViewModel viewModel;
    public List lists;

    public Object result;
    public int label;
    public final ListsForAccountViewModel this$0;

    public LoadListsContinuation(ListsForAccountViewModel listsForAccountViewModel, Continuation<? super LoadListsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = listsForAccountViewModel;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The high bit flags a resumption, so loadListsForAccount is re-entered with this same
        // object and its saved label.
        this.label |= Integer.MIN_VALUE;
        return ListsForAccountViewModel.loadListsForAccount(this.this$0, null, this);
    }
}
