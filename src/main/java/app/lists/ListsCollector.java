/*
 * Receives each result of a lists query and turns it into view-model state for a fixed list of
 * accounts. On success it marks every given account by whether its id appears in the returned
 * data, then publishes the items to the view model's state flow. On error it passes the error info
 * to updateLoadState with false. Results of any other kind are ignored.
 */
package app.lists;

import entity.Account;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import liststate.AccountItem;
import liststate.ListsState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.lists.domain.ErrorInfo;
import app.lists.domain.Resource;

public final class ListsCollector<T> implements FlowCollector<T> {
    public final ListsForAccountViewModel this$0;
    public final List<Account> $accountIds;

    public ListsCollector(ListsForAccountViewModel viewModel, List<Account> list) {
        this.this$0 = viewModel;
        this.$accountIds = list;
    }

    @Override
    @Nullable
    public final Object emit(T value, @NotNull Continuation<? super Unit> continuation) {
        Resource result = (Resource) value;
        if (result instanceof Resource.SuccessResult) {
            MutableStateFlow mutableStateFlow = this.this$0.state;

            List list = this.$accountIds;

            // The list is sized to the account count, or 10 if the size is unknown. One item is
            // added per account, in input order.
            List items = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            // This is a linear search for each account, so the cost is accounts times returned
            // items; the first match ends the search, so duplicates in the data make no
            // difference.
            for (Object account : list) {
                Iterable dataList = (Iterable) ((Resource.SuccessResult) result).data;
                Account currentAccount;
                boolean found = false;
                Iterator it = dataList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else {
                        currentAccount = (Account) it.next();
                        // Intrinsics.areEqual treats two null ids as equal.
                        if (Intrinsics.areEqual(currentAccount.getId(), ((Account) account).getId())) {
                            found = true;
                            break;
                        }
                    }
                }
                items.add(new AccountItem((Account) account,
                        found));
            }
            // The whole state is replaced at once rather than item by item.
            mutableStateFlow.setValue(new ListsState(items, 3));
        } else if (result instanceof Resource.ErrorResult) {
            this.this$0.updateLoadState(
                    false,
                    (ErrorInfo) ((Resource.ErrorResult) result).error);
        }
        // Returns without suspending, so emitting never pauses the flow.
        return Unit.INSTANCE;
    }
}
