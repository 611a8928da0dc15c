/*
 * Shows the profile layout. A click on accountOpenInBrowser goes through DispatchingClickListener
 * with code 5 to openInBrowser, which passes the launching intent's EXTRA_URL to Utils.openLink.
 */
package com.fenbevex.tusky;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.ui.format.DispatchingClickListener;

import handlers.ClickHandler;

import su.xash.husky.R;

/** An account's profile; its button opens the profile's page in the browser. */
public class AccountActivity extends Activity {
    public static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        findViewById(R.id.accountOpenInBrowser).setOnClickListener(new DispatchingClickListener(5, (ClickHandler) this::openInBrowser));
    }

    /**
     * The extra is read at click time, so an intent without it passes null to Utils.openLink.
     */
    private void openInBrowser(View view) {
        Utils.openLink(this, getIntent().getStringExtra(EXTRA_URL));
    }
}
