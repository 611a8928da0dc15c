/*
 * Carries out the server's REST calls by building a Request from the stored base URL plus an
 * endpoint path, passing it through the supplied interceptor list and decoding the returned bytes
 * with Gson into the type each endpoint names. The list calls hand back the Response so callers
 * can check its status themselves. The account, report and media calls wrap callOrThrow in a
 * Single, so they run on subscription and fail with an IOException when no body was decoded. Form
 * bodies carry URL-encoded values and repeat the account_ids[] key once per id.
 */
package app.auth;

import android.content.SharedPreferences;

import com.fenbevex.tusky.entity.Relationship;
import com.fenbevex.tusky.entity.Status;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.body.Interceptor;
import app.body.MediaType;
import app.body.MultipartBody;
import app.body.Request;
import app.body.RequestBody;
import app.body.Response;
import entity.Account;
import io.reactivex.rxjava3.core.Single;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * The API over the interceptor chain and Gson. Requests go to the placeholder host, which
 * PlaceholderAuthInterceptor replaces; the scheme and port come from the setting KEY_BASE_URL.
 */
public final class ApiClient implements ListsApi {
    public static final String KEY_BASE_URL = "api_base_url";
    public static final String DEFAULT_BASE_URL = "https://dummy.placeholder";
    /**
     * Gson needs these TypeToken-captured types to decode generic lists, because a plain
     * List.class loses the element type to erasure.
     */
    private static final Type ACCOUNTS = new TypeToken<List<Account>>() { }.getType();
    private static final Type STATUSES = new TypeToken<List<Status>>() { }.getType();
    private static final Type RELATIONSHIPS = new TypeToken<List<Relationship>>() { }.getType();

    /**
     * Read again on every call rather than once, so a changed base URL takes effect on the next
     * request.
     */
    private final SharedPreferences settings;
    private final List<Interceptor> interceptors;
    private final Gson gson = new Gson();

    public ApiClient(SharedPreferences settings, List<Interceptor> interceptors) {
        this.settings = settings;
        this.interceptors = interceptors;
    }

    /** Sends a call and decodes a successful answer; the body is null otherwise. */
    private <T> Response<T> call(String method, String path, RequestBody body, Type type) throws IOException {
        // The URL is the stored base with the path appended as is, so every path here begins with
        // '/' and already carries its encoded query.
        Request request = new Request.Builder()
                .url(settings.getString(KEY_BASE_URL, DEFAULT_BASE_URL) + path)
                .method(method, body)
                .build();
        // Index 0 starts the chain at the first interceptor in the list; the answer comes back as
        // raw bytes.
        Response<byte[]> raw = new RealInterceptorChain(interceptors, 0, request).proceed(request);
        // Only a 2xx status is decoded; any other status keeps its code and message but leaves the
        // body null.
        T decoded = raw.isSuccessful() ? gson.fromJson(new String(raw.body(), StandardCharsets.UTF_8), type) : null;
        return new Response<>(raw.code, raw.message, decoded);
    }

    /**
     * Turns a null decoded body into an IOException naming the status, for example "HTTP 404 Not
     * Found", so the Single callers fail rather than produce null, which a Single cannot emit.
     */
    private <T> T callOrThrow(String method, String path, RequestBody body, Type type) throws IOException {
        Response<T> response = call(method, path, body, type);
        if (response.body() == null) {
            throw new IOException("HTTP " + response.code + " " + response.message);
        }
        return response.body();
    }

    /**
     * Each id becomes one repeated account_ids[] field: ids "1" and "2" give
     * "account_ids%5B%5D=1&account_ids%5B%5D=2". The length check keeps the first field from
     * starting with '&', and an empty list gives an empty form.
     */
    private static RequestBody accountIds(List<String> accountIds) {
        StringBuilder form = new StringBuilder();
        for (String id : accountIds) {
            form.append(form.length() == 0 ? "" : "&").append("account_ids%5B%5D=")
                    .append(encode(id));
        }
        return form(form.toString());
    }

    private static RequestBody form(String fields) {
        return RequestBody.Companion.create(fields, MediaType.Companion.get("application/x-www-form-urlencoded"));
    }

    /**
     * Form-style UTF-8 encoding, so a space becomes '+' and an '&' or '=' inside a value stays
     * part of that value.
     */
    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    @Override
    public Response<List<Account>> getLists() throws IOException {
        return call("GET", "/api/v1/lists", null, ACCOUNTS);
    }

    @Override
    public Response<List<Account>> getListsIncludingAccount(String accountId) throws IOException {
        return call("GET", "/api/v1/accounts/" + accountId + "/lists", null, ACCOUNTS);
    }

    /**
     * Decoded as a plain Object because only the status matters; a failed call still returns, and
     * callers check isSuccessful on the Response.
     */
    @Override
    public Response<Object> addAccountsToList(String listId, List<String> accountIds) throws IOException {
        return call("POST", "/api/v1/lists/" + listId + "/accounts", accountIds(accountIds), Object.class);
    }

    @Override
    public Response<Object> removeAccountsFromList(String listId, List<String> accountIds) throws IOException {
        return call("DELETE", "/api/v1/lists/" + listId + "/accounts", accountIds(accountIds), Object.class);
    }

    /**
     * Nothing is sent until subscription, and fromCallable runs the call once per subscriber, so
     * each subscription sends the request again.
     */
    @Override
    public Single<Relationship> muteAccount(String accountId) {
        return Single.fromCallable(() -> callOrThrow("POST", "/api/v1/accounts/" + accountId + "/mute", null, Relationship.class));
    }

    @Override
    public Single<Relationship> unmuteAccount(String accountId) {
        return Single.fromCallable(() -> callOrThrow("POST", "/api/v1/accounts/" + accountId + "/unmute", null, Relationship.class));
    }

    @Override
    public Single<List<Status>> getAccountStatuses(String accountId) {
        return Single.fromCallable(() -> callOrThrow("GET", "/api/v1/accounts/" + accountId + "/statuses", null, STATUSES));
    }

    @Override
    public Single<List<Relationship>> getRelationships(String accountId) {
        // Asks about one account through a single encoded id[] query field.
        return Single.fromCallable(() -> callOrThrow("GET", "/api/v1/accounts/relationships?id%5B%5D=" + encode(accountId), null, RELATIONSHIPS));
    }

    @Override
    public Single<Object> reportAccount(String accountId, String comment, boolean forward) {
        // The form is built when the method is called but only sent on subscription; forward is
        // written as "true" or "false".
        RequestBody body = form("account_id=" + encode(accountId) + "&comment=" + encode(comment) + "&forward=" + forward);
        return Single.fromCallable(() -> callOrThrow("POST", "/api/v1/reports", body, Object.class));
    }

    @Override
    public Single<JsonObject> uploadMedia(MultipartBody.Part file, MultipartBody.Part description) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(file);
        // A null description part is left out, so the body then holds the file part alone.
        if (description != null) {
            parts.add(description);
        }
        // The MultipartBody is made inside the callable, so each subscription gets a fresh random
        // boundary.
        return Single.fromCallable(() -> callOrThrow("POST", "/api/v2/media", new MultipartBody(parts), JsonObject.class));
    }
}
