/*
 * Declares storage of conversations per local account: bulk insert, deletion by account id, a
 * paging source of one account's conversations, and an insertion given as a Single.
 */
package app.conversation.db;

import androidx.paging.DataSource;

import app.conversation.ConversationEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

/**
 * Stored conversations, kept per account.
 */
public interface ConversationDao {
    void insertAll(ArrayList conversations);

    void deleteByAccountId(long accountId);

    DataSource.Factory<Integer, ConversationEntity> getConversations(long accountId);

    Single createInsertSingle(ConversationEntity conversationEntity);
}
