package dao;

import com.fenbevex.tusky.db.AppDatabase;

/**
 * The ConversationDaoBase over the app's database.
 */
public final class ConversationDaoBaseImpl implements ConversationDaoBase {
    public final s3.n_2 database;

    public ConversationDaoBaseImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
