package app.conversation.db;

import androidx.room.RoomDatabase;

/**
 * Removes every conversation that belongs to one account.
 */
public final class ConversationDeleteByAccountAdapter extends s3.x_2 {
    @Override
    public final String c() {
        return "DELETE FROM ConversationEntity WHERE accountId = ?";
    }

    public ConversationDeleteByAccountAdapter(RoomDatabase database) {
        super(database);
    }
}
