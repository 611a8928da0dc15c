/*
 * A RecyclerView holder whose toggle sends its checked changes to a CheckedChangeHandler built
 * from this holder and the listener.
 */
package viewholder;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.player.ComposeUploadCall;

import listener.CheckedChangeHandler;
import listener.ItemToggleListener;

/**
 * An item row whose toggle reports to the listener.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int FLAGS = 0;

    public ItemViewHolder(CompoundButton toggle, ItemToggleListener listener) {
        super(toggle);
        CheckedChangeHandler onToggle = new ComposeUploadCall(this, listener);
        // Android's listener passes both the button and the state; only the state is forwarded.
        toggle.setOnCheckedChangeListener((button, checked) -> onToggle.onCheckedChanged(checked));
    }
}
