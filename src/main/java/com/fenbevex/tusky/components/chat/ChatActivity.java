/*
 * Sets up a chat screen in three parts. It lists the intent's custom emoji shortcodes in a
 * RecyclerView and builds one BottomSheetBehavior each for the emoji, sticker and attachment
 * sheets. It also publishes the active account's credentials through accountLiveData. The Binding
 * looks its view up in the inflated layout, so it is made only after setContentView. The sheets
 * and the account are public fields that other code reads after onCreate.
 */
package com.fenbevex.tusky.components.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.conversation.db.Credentials;
import app.ui.format.DispatchingClickListener;

import com.fenbevex.tusky.MainApplication;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import su.xash.husky.R;

/** A chat with its emoji, sticker and attachment sheets, all hidden at first. */
public class ChatActivity extends Activity {
    public static final int CODE = 9;
    /** The instance's custom emoji shortcodes. */
    public static final String EXTRA_EMOJIS = "emojis";

    public final MutableLiveData<Account> accountLiveData = new MutableLiveData<>();
    public BottomSheetBehavior emojiSheet;
    public BottomSheetBehavior stickerSheet;
    public BottomSheetBehavior attachmentSheet;
    private Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        binding = new Binding(this);
        String[] emojis = getIntent().getStringArrayExtra(EXTRA_EMOJIS);
        // A missing extra becomes an empty array, so the adapter shows zero rows instead of
        // failing on a null length.
        binding.recyclerView.setAdapter(new EmojiAdapter(emojis == null ? new String[0] : emojis));
        emojiSheet = new BottomSheetBehavior(findViewById(R.id.emojiSheet), 5);
        stickerSheet = new BottomSheetBehavior(findViewById(R.id.stickerSheet), 5);
        attachmentSheet = new BottomSheetBehavior(findViewById(R.id.attachmentSheet), 5);
        findViewById(R.id.emojiButton).setOnClickListener(new DispatchingClickListener(9, this));
        // setValue runs on the main thread here, and observers registered later still receive this
        // value once they become active.
        accountLiveData.setValue(new Account(MainApplication.get().accountStore.activeCredentials));
    }

    public final Binding getBinding() {
        return binding;
    }

    /** The account the chat is read with. */
    public static final class Account {
        public final Credentials credentials;

        public Account(Credentials credentials) {
            this.credentials = credentials;
        }
    }

    public static final class Binding {
        public final RecyclerView recyclerView;

        Binding(Activity activity) {
            recyclerView = activity.findViewById(R.id.emojiList);
        }
    }

    /**
     * Fixed array adapter: the item count is the array length, and the rows never change after
     * construction.
     */
    static final class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] emojis;

        EmojiAdapter(String[] emojis) {
            this.emojis = emojis;
        }

        @Override
        public int getItemCount() {
            return emojis.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the plain TextView each
            // row uses.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        /**
         * Shows each shortcode between colons: "blobcat" at position 0 becomes ":blobcat:".
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(":" + emojis[position] + ":");
        }
    }
}
