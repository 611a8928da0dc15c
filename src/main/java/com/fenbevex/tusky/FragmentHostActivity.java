package com.fenbevex.tusky;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Shows the fragment whose class name its intent carries.
 */
public class FragmentHostActivity extends Activity {
    public static final String EXTRA_FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT));
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }
}
