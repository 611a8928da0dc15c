/*
 * Callable behind ConversationDaoImpl.createInsertSingle that inserts one conversation when the
 * Single is subscribed. It runs the shared insertion adapter inside its own transaction and
 * returns the adapter's result boxed as a Long.
 */
package app.conversation.db;

import androidx.room.RoomDatabase;

import app.conversation.ConversationEntity;

import java.util.concurrent.Callable;

public final class ConversationInsertCallable implements Callable<Long> {
    public final ConversationDaoImpl dao;
    public final ConversationEntity entity;

    public ConversationInsertCallable(ConversationDaoImpl conversationDaoImpl, ConversationEntity conversationEntity) {
        this.dao = conversationDaoImpl;
        this.entity = conversationEntity;
    }

    @Override
    public final Long call() {
        Long rowId;
        ConversationDaoImpl conversationDaoImpl = this.dao;
        RoomDatabase database = conversationDaoImpl.database;
        // Unlike insertAll, this opens the transaction without first calling
        // assertNotSuspendingTransaction.
        database.beginTransaction();
        try {
            rowId = Long.valueOf(conversationDaoImpl.insertAdapter.g(this.entity));
            database.setTransactionSuccessful();
        } finally {
            // If the insert throws, the transaction ends without being marked successful. Nothing
            // is committed, and the exception reaches the Single as an error.
            database.endTransaction();
        }
        return rowId;
    }
}
