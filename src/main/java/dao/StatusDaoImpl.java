package dao;

import com.fenbevex.tusky.db.AppDatabase;

/**
 * The StatusDao over the app's database.
 */
public final class StatusDaoImpl implements StatusDao {
    public final s3.n_2 database;

    public StatusDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
