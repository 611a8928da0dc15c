/*
 * One class serves as several callbacks: a listener event that calls m0, a consumer of a
 * throwable, an Observable source that uploads queued media, two preference handlers and a
 * checked-change handler. Each entry point casts the two stored objects to the types it needs, so
 * an instance only works through the entry point whose pair it was built with. The upload path
 * builds multipart parts from the media and starts the API call. It forwards the call's progress,
 * result and failure into the Observable's emitter and ties the call's lifetime to that emitter.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.tusky.components.compose.ComposeActivity;
import com.fenbevex.tusky.components.instancemute.InstanceListActivity;
import com.fenbevex.tusky.components.preference.InstancePreferencesFragment;
import com.fenbevex.tusky.components.preference.PreferencesFragment;
import com.fenbevex.tusky.entity.Status;

import events.EventHub;
import events.PreferenceChangedEvent;

import fragment.SettingsFragment;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

import listener.ItemToggleListener;
import listener.CheckedChangeHandler;

import network.ProgressRequestBody;

import su.xash.husky.R;

import app.player.b_2;

import upload.MediaUploader;
import upload.UploadErrorCallback;
import upload.UploadProgressCallback;
import upload.UploadSuccessCallback;

import util.ConsumerAdapter;
import util.FunctionAdapter;
import util.StringUtils;

import viewholder.ItemViewHolder;

public final class ComposeUploadCall implements androidx.media3.common.util.ListenerSet.Event, CheckedChangeHandler, io.reactivex.rxjava3.core.ObservableOnSubscribe, Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, io.reactivex.rxjava3.functions.Consumer {
    /**
     * What first and second hold depends on the entry point. Using an instance through a method
     * whose casts don't match its pair throws ClassCastException, and the Intrinsics checks in
     * several methods throw on null values.
     */
    public final Object first;
    public final Object second;

    public ComposeUploadCall(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).m0();
    }

    @Override
    public final void accept(Object o) {
        SettingsFragment settingsFragment = (SettingsFragment) first;
        Status status = (Status) second;
        Throwable th = (Throwable) o;

        // Both calls only dereference their values, so a null fragment or a null status throws
        // NullPointerException here.
        settingsFragment.getClass();
        status.getId();
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws FileNotFoundException {
        // first must be the MediaUploader and second the QueuedMedia. The Intrinsics checks throw
        // on either being null before any work starts.
        MediaUploader uploader = (MediaUploader) first;
        ComposeActivity.QueuedMedia media = (ComposeActivity.QueuedMedia) second;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uploader, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(media, "$media");
        Uri uri = media.uri;
        // The uploader works out a content type and a suffix from the uri and the original name. A
        // null content type is replaced below.
        kotlin.Pair mimeTypeAndSuffix = uploader.getMimeTypeAndSuffix(uri, media.fileName);
        String contentType = (String) mimeTypeAndSuffix.getFirst();
        String extension = (String) mimeTypeAndSuffix.getSecond();
        String fileName = media.fileName;
        // Anonymized names take the form app name, underscore, epoch milliseconds, underscore, ten
        // random characters, then the suffix with no separator. For example, app name App, time
        // 1000 and suffix .png give App_1000_ followed by ten characters and .png.
        if (media.anonymizeFileName) {
            fileName = String.format("%s_%s_%s%s", Arrays.copyOf(new Object[]{uploader.context.getString(R.string.app_name), String.valueOf((new Date()).getTime()), StringUtils.randomString(10), extension}, 4));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileName, "format(...)");
        }

        // Opening the stream can throw FileNotFoundException, which leaves subscribe before any
        // request part is built.
        InputStream inputStream = uploader.contentResolver.openInputStream(uri);
        // When no content type was found, multipart/form-data is used as the media type of the
        // file body.
        String mediaTypeString = contentType == null ? "multipart/form-data" : contentType;
        // fileLength starts at -1 and is handed by reference to the progress callback together
        // with the emitter. The request body itself is sized from media.mediaSize.
        kotlin.jvm.internal.Ref.LongRef fileLength = new kotlin.jvm.internal.Ref.LongRef();
        long fileSize = media.mediaSize;
        fileLength.element = -1;

        app.body.MediaType mediaType = app.body.MediaType.Companion.get(mediaTypeString);
        UploadProgressCallback fileCallback = new UploadProgressCallback(fileLength, 9, emitter);
        // The file part is named file and carries the chosen file name. ProgressRequestBody reads
        // from inputStream and reports through fileCallback.
        app.body.MultipartBody.Part filePart = app.body.MultipartBody.Part.Companion.createFormData("file", fileName, new ProgressRequestBody(inputStream, fileSize, mediaType, fileCallback));

        String description = media.description;
        // Without a description, only the file part is sent, and null is passed as the second part
        // to uploadMedia.
        app.body.MultipartBody.Part descriptionRequest = description != null ? app.body.MultipartBody.Part.Companion.createFormData("description", null, app.body.RequestBody.Companion.create(description, null)) : null;
        io.reactivex.rxjava3.core.Single uploadMedia = uploader.api.uploadMedia(filePart, descriptionRequest);

        // Both callbacks wrap the same emitter, so the Single's success and its failure are both
        // forwarded into this Observable.
        UploadSuccessCallback successCallback = new UploadSuccessCallback(emitter);
        ConsumerAdapter onSuccess = new ConsumerAdapter(14, successCallback);
        UploadErrorCallback errorCallback = new UploadErrorCallback(emitter);
        FunctionAdapter onError = new FunctionAdapter(11, errorCallback);

        uploadMedia.getClass();
        // Subscribing starts the upload. Registering the observer through setDisposable means that
        // disposing the Observable also disposes the upload subscription.
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
        uploadMedia.subscribe(observer);
        emitter.setDisposable(observer);
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        // first is the context that builds the Intent and second is the fragment that launches it.
        // Each getActivity result is null-checked, so a detached fragment starts nothing and skips
        // the transition.
        Context context = (Context) first;
        Fragment fragment = (InstancePreferencesFragment) second;
        int flags = InstancePreferencesFragment.FLAGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preference, "it");
        Intent intent = new Intent(context, InstanceListActivity.class);
        Context activityContext = fragment.getActivity();
        if (activityContext != null) {
            activityContext.startActivity(intent);
        }

        // The slide animation is set after startActivity so that it applies to that launch.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    @Override
    public final void onPreferenceChange(Preference preference, Serializable value) {
        // A switch change is announced without reading the new value. The switch's key goes out as
        // a PreferenceChangedEvent on the fragment's EventHub, and then a toast with duration 1,
        // which is Toast.LENGTH_LONG, shows the hint text.
        PreferencesFragment fragment = (PreferencesFragment) first;
        SwitchPreference switchPreference = (SwitchPreference) second;
        int flags = PreferencesFragment.FLAGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchPreference, "$this_switchPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preference, "<anonymous parameter 0>");
        EventHub eventHub = (EventHub) fragment.eventHubDelegate.getValue();
        String key = switchPreference.getKey();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(key, "getKey(...)");
        eventHub.dispatch(new PreferenceChangedEvent(key));
        String message = fragment.getString(R.string.pref_title_hide_live_notification_description_toast);
        Toast.makeText(switchPreference.getContext(), message, 1).show();
    }

    @Override
    public final boolean onCheckedChanged(boolean checked) {
        // first is the view holder and second is the toggle listener.
        RecyclerView.ViewHolder holder = (ItemViewHolder) first;
        ItemToggleListener toggleListener = (ItemToggleListener) second;

        int flags = ItemViewHolder.FLAGS;
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION: the holder has no adapter position, so no toggle is
        // reported. Otherwise the listener gets the inverse of checked, so checked true sends
        // false.
        if (position != -1) {
            toggleListener.onToggle(position, !checked);
        }
        // The change is always reported as handled.
        return true;
    }
}
