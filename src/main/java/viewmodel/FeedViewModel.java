package viewmodel;

import androidx.lifecycle.u_2;
import androidx.paging.PagingData;

import app.auth.ListsApi;

import com.fenbevex.tusky.MainApplication;
import com.fenbevex.tusky.entity.Status;

import data.Failure;
import data.Listing;
import data.Loading;
import data.NetworkState;
import data.Resource;
import data.Success;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rxandroid.UiSchedulers;

/**
 * The state shared by an account's feed and its form: the feed's paged listing, the account's
 * mute relationship, the form's text, the state of sending it, and which step is shown.
 */
public final class FeedViewModel {
    public final u_2<Screen> navigation = new u_2<>();
    public final u_2<Listing<?>> listing = new u_2<>();
    /** Whether the account is muted: Success(true or false), or Loading and Failure. */
    public final u_2<Resource<Boolean>> relationshipLiveData = new u_2<>();
    public final u_2<Resource<Object>> sendState = new u_2<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ListsApi listsApi = MainApplication.get().api;
    public String accountId;
    public String text = "";

    /** Runs the call in the background and hands its result or error to the main thread. */
    private <T> void run(Single<T> call, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(UiSchedulers.main()).subscribe(onSuccess, onError));
    }

    /** Builds the account's listing and loads it from the server, with the account's relationship. */
    public void load() {
        u_2<PagingData<Status>> pages = new u_2<>();
        u_2<NetworkState> state = new u_2<>();
        Function0<Unit> refresh = () -> {
            state.k(new NetworkState(data.Status.RUNNING, null));
            run(listsApi.getAccountStatuses(accountId), statuses -> {
                pages.k(PagingData.from(statuses));
                state.k(new NetworkState(data.Status.SUCCESS, null));
            }, error -> state.k(new NetworkState(data.Status.FAILED, error.getMessage())));
            return Unit.INSTANCE;
        };
        listing.k(new Listing<>(pages, state, state, refresh));
        refresh.invoke();
        relationshipLiveData.k(new Loading<>(null));
        run(listsApi.getRelationships(accountId), found -> new RelationshipResultHandler(this).invoke(found.get(0)),
                new RelationshipErrorHandler(this)::invoke);
    }

    /** Reports the account with the text; sendState goes to Loading, then Success or Failure. */
    public void submit(boolean forward) {
        sendState.k(new Loading<>(null));
        run(listsApi.reportAccount(accountId, text, forward), result -> sendState.k(new Success<>(result)),
                error -> sendState.k(new Failure<>(error)));
    }

    public void onCleared() {
        disposables.dispose();
    }
}
