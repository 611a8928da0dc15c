// Stand-in for the logging library (Timber's tree facade): debug and error lines go to android.util.Log.
package timber.log;

import android.util.Log;

public class Timber {
    /**
     * Always logs under one tag, unlike Timber, which logs only through planted trees.
     */
    private static final String TAG = "social-client";

    public static final class Forest {
        public static void d(String message) {
            Log.d(TAG, message);
        }

        public static void e(String message) {
            Log.e(TAG, message);
        }
    }
}
