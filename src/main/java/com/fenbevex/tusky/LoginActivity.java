/*
 * Shows the login layout and sends clicks on whatsAnInstanceButton to a DispatchingClickListener
 * built with 6 and this activity.
 */
package com.fenbevex.tusky;

import android.app.Activity;
import android.os.Bundle;

import app.ui.format.DispatchingClickListener;

import su.xash.husky.R;

public class LoginActivity extends Activity {
    public static final int CODE = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The literal 6 equals CODE but is not tied to it, so changing CODE alone leaves this
        // listener's value as it is.
        findViewById(R.id.whatsAnInstanceButton).setOnClickListener(new DispatchingClickListener(6, this));
    }
}
