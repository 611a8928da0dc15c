/*
 * Shared statement that removes every cached conversation row belonging to one account.
 */
package app.conversation.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConversationDeleteByAccountAdapter extends SharedSQLiteStatement {
    @Override
    public final String c() {
        // Takes the account id as its only argument. When no row matches, nothing is removed.
        return "DELETE FROM ConversationEntity WHERE accountId = ?";
    }

    public ConversationDeleteByAccountAdapter(RoomDatabase database) {
        super(database);
    }
}
