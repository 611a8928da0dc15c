/*
 * Reads the file URI from the launching intent and measures the file's size. It wraps both, with
 * the description and anonymize flag from the extras, into a QueuedMedia and starts an upload
 * through MediaUploader. The upload runs on an RxJava io thread, and each UploadEvent is posted
 * back to the main thread to update the progress bar and status text. The Disposable kept in
 * upload is disposed when the activity is destroyed.
 */
package com.fenbevex.tusky.components.compose;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenbevex.tusky.MainApplication;

import java.io.IOException;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import su.xash.husky.R;
import upload.MediaUploader;
import upload.UploadEvent;

/**
 * The compose screen's media part: uploads the file its intent names, showing progress and the
 * result.
 */
public class ComposeActivity extends Activity {
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_ANONYMIZE = "anonymize_file_name";

    /** A picked file waiting for its upload. */
    public static final class QueuedMedia {
        public final Uri uri;
        public final String fileName;
        /**
         * -1 here means the size could not be read.
         */
        public final long mediaSize;
        public final String description;
        public final boolean anonymizeFileName;

        public QueuedMedia(Uri uri, String fileName, long mediaSize, String description, boolean anonymizeFileName) {
            this.uri = uri;
            this.fileName = fileName;
            this.mediaSize = mediaSize;
            this.description = description;
            this.anonymizeFileName = anonymizeFileName;
        }
    }

    public ProgressBar progressBar;
    public TextView status;
    public Disposable upload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose);
        progressBar = findViewById(R.id.uploadProgress);
        status = findViewById(R.id.uploadStatus);
        Uri uri = getIntent().getData();
        // With no data URI no upload starts, and the views keep their initial state.
        if (uri != null) {
            // Stays -1 if opening or stat fails; a null descriptor throws NullPointerException,
            // which is caught as a RuntimeException with the same result.
            long size = -1;
            try (ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(uri, "r")) {
                size = descriptor.getStatSize();
            } catch (IOException | RuntimeException e) {
                // The size stays unknown; the upload reports the failure to open the file.
            }
            start(new QueuedMedia(uri, uri.getLastPathSegment(), size,
                    getIntent().getStringExtra(EXTRA_DESCRIPTION), getIntent().getBooleanExtra(EXTRA_ANONYMIZE, false)));
        }
    }

    /** Uploads in the background; progress and the outcome come back on the main thread. */
    public void start(QueuedMedia media) {
        // subscribeOn moves the work onto the io pool, and callbacks arrive on that thread, so
        // both the event and error paths hop to the main thread before touching views.
        upload = new MediaUploader(this, MainApplication.get().api).uploadMedia(media)
                .subscribeOn(Schedulers.io())
                .subscribe(event -> runOnUiThread(() -> show(event)),
                        error -> runOnUiThread(() -> status.setText(R.string.error_generic)));
    }

    private void show(UploadEvent event) {
        progressBar.setProgress(event.percentage);
        // A non-null mediaId marks the finished upload; otherwise the percentage, for example 40,
        // is formatted into upload_progress.
        status.setText(event.mediaId != null ? getString(R.string.upload_done) : getString(R.string.upload_progress, event.percentage));
    }

    @Override
    protected void onDestroy() {
        if (upload != null) {
            upload.dispose();
        }
        super.onDestroy();
    }
}
