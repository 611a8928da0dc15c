/*
 * Room DAO for cached conversations. Writes go through a shared insertion adapter and an
 * account-wide delete statement, and reads return a paging factory over one account's rows, newest
 * last status first. insertAll writes the whole list inside one transaction, so an exception
 * partway through leaves none of that list committed. The Gson-backed converters object here is
 * shared with the insert adapter and the paging source, which reach it through this instance, so
 * both directions use one JSON setup.
 */
package app.conversation.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.conversation.ConversationEntity;

import com.fenbevex.tusky.db.AppDatabase;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

public final class ConversationDaoImpl implements ConversationDao {
    public final RoomDatabase database;
    /**
     * Also used by ConversationInsertCallable, so single inserts and batch inserts write rows the
     * same way.
     */
    public final ConversationInsertAdapter insertAdapter;
    public final ConversationDeleteByAccountAdapter deleteAdapter;
    /**
     * One shared converters instance, so JSON written by the insert adapter and JSON read by the
     * paging source come from the same Gson.
     */
    public final ConversationConverters converters = new ConversationConverters();

    public ConversationDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new ConversationInsertAdapter(this, appDatabase);
        new ConversationDeleteAdapter(appDatabase, 0);
        this.deleteAdapter = new ConversationDeleteByAccountAdapter(appDatabase);
    }

    @Override
    public final void insertAll(ArrayList conversations) {
        RoomDatabase database = this.database;
        // This blocking call must not run inside a suspending transaction, so the check comes
        // before the transaction opens.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ConversationInsertAdapter conversationInsertAdapter = this.insertAdapter;
            conversationInsertAdapter.getClass();
            SupportSQLiteStatement statement = conversationInsertAdapter.a();
            try {
                // Each element is cast to ConversationEntity inside e(). Any other element throws
                // ClassCastException, and because the transaction is then never marked successful,
                // the rows written before it are rolled back.
                for (Object conversation : conversations) {
                    conversationInsertAdapter.e(statement, conversation);
                    statement.h0();
                }
            } finally {
                conversationInsertAdapter.d(statement);
            }
            // Reached only after every element has been written. endTransaction below commits only
            // when this has run.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteByAccountId(long accountId) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        ConversationDeleteByAccountAdapter conversationDeleteByAccountAdapter = this.deleteAdapter;
        SupportSQLiteStatement statement = conversationDeleteByAccountAdapter.a();
        statement.P(1, accountId);
        try {
            database.beginTransaction();
            try {
                statement.u();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            conversationDeleteByAccountAdapter.d(statement);
        }
    }

    @Override
    public final ConversationDataSourceFactory getConversations(long accountId) {
        // The query takes one argument, the account id. s_createdAt holds epoch milliseconds, so
        // DESC puts the newest last status first, and SQLite sorts NULL values last under DESC.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConversationEntity WHERE accountId = ? ORDER BY s_createdAt DESC", 1);
        query.P(1, accountId);
        // Nothing is queried yet. The SQL runs only when the factory's data source loads a page.
        return new ConversationDataSourceFactory(this, query);
    }

    @Override
    public final Single createInsertSingle(ConversationEntity conversationEntity) {
        // Deferred: the insert and its transaction run only when the Single is subscribed, on the
        // scheduler it is subscribed on. A failure arrives as an error signal.
        ConversationInsertCallable conversationInsertCallable = new ConversationInsertCallable(this, conversationEntity);
        return Single.fromCallable(conversationInsertCallable);
    }
}
