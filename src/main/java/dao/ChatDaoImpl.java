package dao;

import com.fenbevex.tusky.db.AppDatabase;

/**
 * The ChatDao over the app's database.
 */
public final class ChatDaoImpl implements ChatDao {
    public final s3.n_2 database;

    public ChatDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
