// Stand-in for the player library's Util: the device's API level.
package mediautil;

import android.os.Build;

public class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
