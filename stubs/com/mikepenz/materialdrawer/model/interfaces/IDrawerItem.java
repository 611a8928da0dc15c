// Stand-in for MaterialDrawer's IDrawerItem: one entry of the drawer, itself an adapter item.
package com.mikepenz.materialdrawer.model.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

public interface IDrawerItem<VH extends RecyclerView.ViewHolder> extends IItem<VH> {
    /**
     * MaterialDrawer keeps names on Nameable as a StringHolder, while here every item gives a
     * CharSequence.
     */
    CharSequence getName();
}
