// Stand-in for AppCompat's AlertDialog, on the framework's: an inset background, and outside touches passed on through app.dialog.DialogTouchListener.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;

import app.dialog.DialogTouchListener;

/**
 * Extends the framework's AlertDialog, unlike AppCompat's, which extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int inset = Math.round(24 * getContext().getResources().getDisplayMetrics().density);
        getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.WHITE), inset));
        getWindow().getDecorView().setOnTouchListener(new DialogTouchListener(this, new Rect(inset, inset, inset, inset)));
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            // The dialog is built at once here; AppCompat's Builder builds it only in create() or
            // show().
            dialog = new AlertDialog(context);
        }

        public Builder setMessage(int messageId) {
            dialog.setMessage(dialog.getContext().getText(messageId));
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, dialog.getContext().getText(textId), listener);
            return this;
        }

        public AlertDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
