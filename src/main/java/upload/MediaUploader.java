/*
 * Reads a picked media item's type and file suffix through the app's ContentResolver and wraps its
 * upload as an Observable of UploadEvents. The resolver is taken from the context once, in the
 * constructor.
 */
package upload;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.fenbevex.tusky.components.compose.ComposeActivity;

import app.auth.ListsApi;
import app.player.ComposeUploadCall;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Pair;

/**
 * Uploads the media picked on the compose screen.
 */
public final class MediaUploader {
    public final Context context;
    public final ContentResolver contentResolver;
    public final ListsApi api;

    public MediaUploader(Context context, ListsApi api) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
        this.api = api;
    }

    /** The media's type (null when unknown) and its file suffix with the dot ("" when none). */
    public Pair<String, String> getMimeTypeAndSuffix(Uri uri, String fileName) {
        MimeTypeMap map = MimeTypeMap.getSingleton();
        String mimeType = contentResolver.getType(uri);
        // The suffix comes from the file name's last dot when there is one, and otherwise from the
        // provider's type. "Photo.JPG" gives the suffix ".JPG", while no name with the type
        // "image/png" gives the map's extension for that type.
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String extension = dot >= 0 ? fileName.substring(dot + 1) : mimeType == null ? null : map.getExtensionFromMimeType(mimeType);
        if (mimeType == null && extension != null) {
            // The type is looked up from the extension only when the provider gives none, and the
            // extension is lower-cased first, so "JPG" is matched as "jpg".
            mimeType = map.getMimeTypeFromExtension(extension.toLowerCase());
        }
        return new Pair<>(mimeType, extension == null ? "" : "." + extension);
    }

    /** The upload, started on subscription: progress events, then the finished one. */
    public Observable<UploadEvent> uploadMedia(ComposeActivity.QueuedMedia media) {
        // Observable.create runs ComposeUploadCall's subscribe once per subscriber, so each
        // subscription starts its own upload.
        return Observable.create(new ComposeUploadCall(this, media));
    }
}
