// Stand-in for media3's PlayerControlView: a settings button opening a settings menu (speed, audio track) in a popup.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.format.DispatchingClickListener;

import su.xash.husky.R;

/**
 * Only the settings button and its popup exist in this stub, while the library's control view also
 * has play, seek and progress controls.
 */
public class PlayerControlView extends FrameLayout {
    /** The settings button, the menu's anchor. */
    public final ImageButton settingsButton;
    /** The settings popup and the list inside it. */
    public final PopupWindow u;
    public final RecyclerView settingsView;
    /** The settings menu, the playback speeds and the audio tracks. */
    public final TextAdapter settingsAdapter;
    public final TextAdapter playbackSpeedAdapter;
    public final TextAdapter audioTrackSelectionAdapter;

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsButton = new ImageButton(context);
        settingsButton.setImageResource(android.R.drawable.ic_menu_preferences);
        settingsButton.setOnClickListener(new DispatchingClickListener(0, this));
        addView(settingsButton);
        settingsView = new RecyclerView(context);
        u = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        settingsAdapter = new TextAdapter(this, true, context.getString(R.string.exo_controls_playback_speed),
                context.getString(R.string.exo_track_selection_title_audio), context.getString(R.string.action_close));
        playbackSpeedAdapter = new TextAdapter(this, false, "0.5x", "1x", "1.5x", "2x");
        // The audio track list always stays empty here, whereas the library fills it from the
        // player's current tracks.
        audioTrackSelectionAdapter = new TextAdapter(this, false);
    }

    /** The settings button's click: opens the settings menu. */
    public static void a(PlayerControlView controls) {
        controls.displaySettingsWindow(controls.settingsAdapter, controls.settingsButton);
    }

    /** Shows the adapter's list in the settings popup below the anchor. */
    public final void displaySettingsWindow(RecyclerView.Adapter<?> adapter, android.view.View anchor) {
        settingsView.setAdapter(adapter);
        u.dismiss();
        u.showAsDropDown(anchor);
    }

    /** A list of text rows; the settings menu's rows pass their clicks to DispatchingClickListener. */
    public static final class TextAdapter extends RecyclerView.Adapter<SettingViewHolder> {
        private final PlayerControlView controls;
        private final boolean menu;
        private final String[] texts;

        TextAdapter(PlayerControlView controls, boolean menu, String... texts) {
            this.controls = controls;
            this.menu = menu;
            this.texts = texts;
        }

        @Override
        public int getItemCount() {
            return texts.length;
        }

        @Override
        public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SettingViewHolder holder = new SettingViewHolder(controls, new TextView(parent.getContext()));
            // Only the settings menu's rows react to clicks here, so a speed row does nothing,
            // unlike the library, where it sets the playback speed.
            if (menu) {
                holder.itemView.setOnClickListener(new DispatchingClickListener(1, holder));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(SettingViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(texts[position]);
        }
    }

    /** A row of the settings popup. */
    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        /** The row's view type. */
        public static final int I = 0;
        public final PlayerControlView this$0;

        SettingViewHolder(PlayerControlView controls, TextView view) {
            super(view);
            this.this$0 = controls;
        }
    }
}
