/*
 * Shows one media item, runs a single-slot permission request whose answer goes to the callback
 * given last, and hands the intent's URL to the system DownloadManager to save into the public
 * pictures folder. The callback field links the request method to the result method, so a request
 * must come before its result.
 */
package com.fenbevex.tusky;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import app.ui.format.DispatchingClickListener;

import callbacks.PermissionCallback;

import su.xash.husky.R;

/** Shows one media attachment, with player controls, and saves it to the pictures folder. */
public class ViewMediaActivity extends Activity {
    public static final int CODE = 7;
    public static final String EXTRA_URL = "url";

    /**
     * Holds one callback at a time; a second request before the first answer replaces it, so the
     * first callback never hears back.
     */
    private PermissionCallback permissionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_media);
        findViewById(R.id.buttonSave).setOnClickListener(new DispatchingClickListener(7, this));
    }

    /** Asks for the permissions; the callback gets the answer. */
    public void requestPermissionsWithCallback(String[] permissions, PermissionCallback callback) {
        permissionCallback = callback;
        requestPermissions(permissions, CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = permissionCallback;
        // Cleared before the call, even for other request codes, so a later result with no new
        // request reaches no stale callback.
        permissionCallback = null;
        if (requestCode == CODE && callback != null) {
            callback.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    /** Downloads the media into the public pictures folder under its own file name. */
    public void saveImage() {
        Uri uri = Uri.parse(getIntent().getStringExtra(EXTRA_URL));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, uri.getLastPathSegment());
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
    }
}
