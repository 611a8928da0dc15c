// Stand-in for AndroidX's Fragment, on the framework's own fragments.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;

public class m_2 extends Fragment {
    /** The activity the fragment is attached to, or null. */
    public final Activity A() {
        return getActivity();
    }

    /** A string resource of the fragment's activity. */
    public final String K(int resId) {
        return getString(resId);
    }
}
