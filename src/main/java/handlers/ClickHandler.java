/*
 * Single-method click callback that receives the clicked view.
 */
package handlers;

import android.view.View;

/** Acts on a click of a view. */
public interface ClickHandler {
    void invoke(View view);
}
