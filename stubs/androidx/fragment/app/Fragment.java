// Stand-in for AndroidX's Fragment, on the framework's own fragments.
package androidx.fragment.app;

/**
 * Extends the framework fragment, unlike AndroidX's.
 */
public class Fragment extends android.app.Fragment {
}
