package app.conversation.db;

import androidx.room.RoomSQLiteQuery;

import app.conversation.ConversationEntity;

/**
 * Creates a paging source for one account's conversations.
 */
public final class ConversationDataSourceFactory extends n3.e_2.a_2<Integer, ConversationEntity> {
    public final ConversationDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ConversationDataSourceFactory(ConversationDaoImpl conversationDaoImpl, RoomSQLiteQuery statement) {
        super();
        this.dao = conversationDaoImpl;
        this.statement = statement;
    }

    @Override
    public final n3.e_2 a() {
        return new ConversationPagingSource(this, this.dao.database, this.statement, "ConversationEntity");
    }
}
