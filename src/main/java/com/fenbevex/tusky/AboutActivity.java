/*
 * Shows the about layout and passes clicks on the project link to DispatchingClickListener with
 * the literal 4, equal to CODE, and this activity.
 */
package com.fenbevex.tusky;

import android.app.Activity;
import android.os.Bundle;

import app.ui.format.DispatchingClickListener;

import su.xash.husky.R;

/** About the app, with a link to the project. */
public class AboutActivity extends Activity {
    public static final int CODE = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.aboutProjectLink).setOnClickListener(new DispatchingClickListener(4, this));
    }
}
