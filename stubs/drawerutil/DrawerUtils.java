// Stand-in for MaterialDrawer's DrawerUtils: a row click selects its item and tells the slider's listener.
package drawerutil;

import android.view.View;

import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import drawer.IDrawerItem;

public final class DrawerUtils {
    private DrawerUtils() {
    }

    public static void handleItemClick(MaterialDrawerSliderView sliderView, IDrawerItem drawerItem, View v, Boolean fireOnClick) {
        sliderView.selectedItem = drawerItem;
        for (int i = 0; i < sliderView.getChildCount(); i++) {
            sliderView.getChildAt(i).setSelected(sliderView.getChildAt(i) == v);
        }
        if (!Boolean.FALSE.equals(fireOnClick) && sliderView.onDrawerItemClickListener != null) {
            sliderView.onDrawerItemClickListener.invoke(v, drawerItem, sliderView.items.indexOf(drawerItem));
        }
    }
}
