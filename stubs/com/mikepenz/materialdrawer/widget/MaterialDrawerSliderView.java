// Stand-in for MaterialDrawer's slider view: one row per drawer item, each tagged with its item and clickable.
package com.mikepenz.materialdrawer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.format.DispatchingClickListener;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import kotlin.jvm.functions.Function3;

import su.xash.husky.R;

public class MaterialDrawerSliderView extends LinearLayout {
    public IDrawerItem selectedItem;
    /** Gets the clicked row, its item and position; true when it handled the click. */
    public Function3<android.view.View, IDrawerItem, Integer, Boolean> onDrawerItemClickListener;

    public MaterialDrawerSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Each item becomes a plain TextView row rather than a RecyclerView entry as in
     * MaterialDrawer, so a position here is a child index.
     */
    public void addItems(IDrawerItem... drawerItems) {
        for (IDrawerItem item : drawerItems) {
            TextView row = new TextView(getContext());
            row.setText(item.getName());
            row.setTag(R.id.material_drawer_item, item);
            row.setOnClickListener(new DispatchingClickListener(2, this));
            addView(row);
        }
    }
}
