/*
 * Declares the calls ApiClient carries out: four blocking list calls that hand back the Response
 * for the caller to check, and account, report and media calls given as Single values. Each
 * membership call sends every account id to add or remove in one request.
 */
package app.auth;

import com.fenbevex.tusky.entity.Relationship;
import com.fenbevex.tusky.entity.Status;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import app.body.MultipartBody;
import app.body.Response;
import entity.Account;
import io.reactivex.rxjava3.core.Single;

/**
 * The server's REST API as the app calls it. Calls that answer a Response block and throw
 * IOException when the server cannot be reached; the Single calls run when subscribed.
 */
public interface ListsApi {
    /**
     * Every list of the user, decoded as Account entries.
     */
    Response<List<Account>> getLists() throws IOException;

    Response<List<Account>> getListsIncludingAccount(String accountId) throws IOException;

    /**
     * A non-2xx answer still returns normally, with a null body, so callers must check the status.
     */
    Response<Object> addAccountsToList(String listId, List<String> accountIds) throws IOException;

    Response<Object> removeAccountsFromList(String listId, List<String> accountIds) throws IOException;

    Single<Relationship> muteAccount(String accountId);

    Single<Relationship> unmuteAccount(String accountId);

    /** The account's statuses, newest first. */
    Single<List<Status>> getAccountStatuses(String accountId);

    /** The user's relationship to the account, as a list of one. */
    Single<List<Relationship>> getRelationships(String accountId);

    /** Reports the account with a comment, forwarded to its remote instance when asked. */
    Single<Object> reportAccount(String accountId, String comment, boolean forward);

    /** Uploads a file part with an optional description part; answers the media attachment. */
    Single<JsonObject> uploadMedia(MultipartBody.Part file, MultipartBody.Part description);
}
