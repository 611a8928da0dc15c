/*
 * StatusDao implementation; its constructor accepts the database and stores nothing.
 */
package dao;

import com.fenbevex.tusky.db.AppDatabase;

/**
 * The StatusDao over the app's database.
 */
public final class StatusDaoImpl implements StatusDao {
    public StatusDaoImpl(AppDatabase appDatabase) {
    }
}
