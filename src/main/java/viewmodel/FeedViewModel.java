/*
 * Holds the LiveData for an account screen and fills it from ListsApi calls run in the background.
 * load builds a Listing whose pages and network state are filled by its refresh function, then
 * starts the first refresh and the relationship fetch. submit sends a report. Every call goes
 * through run, which adds its subscription to disposables, so onCleared cancels any pending
 * result. accountId must be set before load or submit.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The state shared by an account's feed and its form: the feed's paged listing, the account's
 * mute relationship, the form's text, the state of sending it, and which step is shown.
 */
public final class FeedViewModel {
    public final MutableLiveData<Screen> navigation = new MutableLiveData<>();
    public final MutableLiveData<Listing<?>> listing = new MutableLiveData<>();
    /** Whether the account is muted: Success(true or false), or Loading and Failure. */
    public final MutableLiveData<Resource<Boolean>> relationshipLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> sendState = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ListsApi listsApi = MainApplication.get().api;
    public String accountId;
    public String text = "";

    /** Runs the call in the background and hands its result or error to the main thread. */
    private <T> void run(Single<T> call, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        // Results come back on the main thread because LiveData.setValue must be called there.
        // load and submit also set values directly, so they must run on that thread as well.
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    /** Builds the account's listing and loads it from the server, with the account's relationship. */
    public void load() {
        MutableLiveData<PagingData<Status>> pages = new MutableLiveData<>();
        MutableLiveData<NetworkState> state = new MutableLiveData<>();
        // Each invocation sets RUNNING, then either SUCCESS with the fetched statuses as one page,
        // or FAILED with the error's message.
        Function0<Unit> refresh = () -> {
            state.setValue(new NetworkState(data.Status.RUNNING, null));
            run(listsApi.getAccountStatuses(accountId), statuses -> {
                pages.setValue(PagingData.from(statuses));
                state.setValue(new NetworkState(data.Status.SUCCESS, null));
            }, error -> state.setValue(new NetworkState(data.Status.FAILED, error.getMessage())));
            return Unit.INSTANCE;
        };
        // The same state object fills both state arguments.
        listing.setValue(new Listing<>(pages, state, state, refresh));
        refresh.invoke();
        relationshipLiveData.setValue(new Loading<>(null));
        // Only the first relationship in the answer is used.
        run(listsApi.getRelationships(accountId), found -> new RelationshipResultHandler(this).invoke(found.get(0)),
                new RelationshipErrorHandler(this)::invoke);
    }

    /** Reports the account with the text; sendState goes to Loading, then Success or Failure. */
    public void submit(boolean forward) {
        sendState.setValue(new Loading<>(null));
        run(listsApi.reportAccount(accountId, text, forward), result -> sendState.setValue(new Success<>(result)),
                error -> sendState.setValue(new Failure<>(error)));
    }

    public void onCleared() {
        // After dispose, a CompositeDisposable at once disposes anything added to it later, so a
        // run after onCleared delivers nothing.
        disposables.dispose();
    }
}
