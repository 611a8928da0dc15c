package viewmodel;

import androidx.lifecycle.u_2;

import app.auth.ListsApi;

import com.fenbevex.tusky.MainApplication;

import data.Failure;
import data.Listing;
import data.Loading;
import data.Resource;
import data.Success;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
    /** Sends the form's text; set by whoever hosts the form. */
    public Function<String, Single<?>> sender;

    /** Sends the text in the background; sendState goes to Loading, then Success or Failure. */
    public void submit() {
        sendState.k(new Loading<>(null));
        try {
            disposables.add(sender.apply(text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(UiSchedulers.main())
                    .subscribe(result -> sendState.k(new Success<>(result)), error -> sendState.k(new Failure<>(error))));
        } catch (Throwable error) {
            sendState.k(new Failure<>(error));
        }
    }

    public void onCleared() {
        disposables.dispose();
    }
}
