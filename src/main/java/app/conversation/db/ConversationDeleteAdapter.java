/*
 * Deletion adapter that matches one conversation row by its id together with its owning account.
 */
package app.conversation.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.conversation.ConversationEntity;

public final class ConversationDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String c() {
        // Matching id and accountId together removes only this account's row, and leaves rows with
        // the same id under other accounts.
        return "DELETE FROM `ConversationEntity` WHERE `id` = ? AND `accountId` = ?";
    }

    public ConversationDeleteAdapter(RoomDatabase database, int i) {
        super(database, i);
    }

    @Override
    public final void e(SupportSQLiteStatement statement, Object obj) {
        ConversationEntity conversationEntity = (ConversationEntity) obj;
        // The numbers used here follow the placeholder order in c(): id first, accountId second.
        statement.Y(conversationEntity.id, 1);
        statement.P(2, conversationEntity.accountId);
    }
}
