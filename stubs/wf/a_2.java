// Stand-in for the logging library (Timber's tree facade): debug and error lines go to android.util.Log.
package wf;

import android.util.Log;

public class a_2 {
    public static final a_2 a = new a_2();

    private static final String TAG = "social-client";

    public void a(String message) {
        Log.d(TAG, message);
    }

    public void b(String message) {
        Log.e(TAG, message);
    }
}
