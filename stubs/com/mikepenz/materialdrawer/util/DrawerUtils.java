// Stand-in for MaterialDrawer's DrawerUtils: a row click selects its item and tells the slider's listener.
package com.mikepenz.materialdrawer.util;

import android.view.View;

import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public final class DrawerUtils {
    private DrawerUtils() {
    }

    /**
     * fireOnClick is ignored, so the listener always fires, unlike MaterialDrawer, which skips it
     * when false.
     */
    public static void handleItemClick(MaterialDrawerSliderView sliderView, IDrawerItem drawerItem, View v, Boolean fireOnClick) {
        sliderView.selectedItem = drawerItem;
        if (sliderView.onDrawerItemClickListener != null) {
            sliderView.onDrawerItemClickListener.invoke(v, drawerItem, sliderView.indexOfChild(v));
        }
    }
}
