// Stand-in for AndroidX's DiffUtil, holding the item callback type.
package androidx.recyclerview.widget;

public final class DiffUtil {
    public abstract static class ItemCallback {
    }
}
