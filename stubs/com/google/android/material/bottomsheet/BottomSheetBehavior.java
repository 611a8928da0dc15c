// Stand-in for Material's BottomSheetBehavior: shows a sheet view expanded (3) or collapsed (4), or hides it (5).
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public final View sheet;
    public int state;

    public BottomSheetBehavior(View sheet, int state) {
        this.sheet = sheet;
        setState(state);
    }

    public void setState(int state) {
        // Material settles into a new state by animation; here it changes at once.
        this.state = state;
        sheet.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
    }
}
