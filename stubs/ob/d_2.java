// Stand-in for MaterialDrawer's drawer item (IDrawerItem): a model that is itself an adapter item.
package ob;

import androidx.recyclerview.widget.RecyclerView;

public interface d_2<VH extends RecyclerView.c0_2> extends wa.k_2<VH> {
}
