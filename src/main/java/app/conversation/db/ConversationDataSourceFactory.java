/*
 * Paging factory for one account's conversations. It keeps the prepared query and builds a fresh
 * data source over it on each create() call.
 */
package app.conversation.db;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.conversation.ConversationEntity;

public final class ConversationDataSourceFactory extends DataSource.Factory<Integer, ConversationEntity> {
    public final ConversationDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ConversationDataSourceFactory(ConversationDaoImpl conversationDaoImpl, RoomSQLiteQuery statement) {
        super();
        this.dao = conversationDaoImpl;
        this.statement = statement;
    }

    @Override
    public final DataSource create() {
        // Naming the ConversationEntity table lets the source be invalidated when that table
        // changes. Every source this factory creates reuses the same query object.
        return new ConversationPagingSource(this, this.dao.database, this.statement, "ConversationEntity");
    }
}
