/*
 * Looks only at the first grant result and calls saveImage when it is granted. An empty result, as
 * for a cancelled request, does nothing.
 */
package callbacks;

import android.content.pm.PackageManager;

import com.fenbevex.tusky.ViewMediaActivity;

/** Saves the viewed image once the storage permission is granted. */
public final class PermissionCallback {
    public final ViewMediaActivity activity;

    public PermissionCallback(ViewMediaActivity activity) {
        this.activity = activity;
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            activity.saveImage();
        }
    }
}
