package com.fenbevex.tusky.components.instancemute;

import android.app.Activity;

/**
 * The list of muted instances.
 */
public class InstanceListActivity extends Activity {
}
