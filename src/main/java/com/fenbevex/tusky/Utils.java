/*
 * Opens a URL as a browsable view intent through the given context; startActivity's exceptions,
 * such as no matching app, go straight to the caller.
 */
package com.fenbevex.tusky;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Small helpers the screens share. */
public final class Utils {
    private Utils() {
    }

    /** Opens the link in the browser or whichever app handles it. */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        context.startActivity(intent);
    }
}
