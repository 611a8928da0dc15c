// Stand-in for AndroidX's DiffUtil, holding the item callback type.
package androidx.recyclerview.widget;

public final class m_2 {
    /** DiffUtil.ItemCallback. */
    public abstract static class f_2 {
    }
}
