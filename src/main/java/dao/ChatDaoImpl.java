/*
 * ChatDao implementation whose constructor takes the database but stores nothing.
 */
package dao;

import com.fenbevex.tusky.db.AppDatabase;

/**
 * The ChatDao over the app's database.
 */
public final class ChatDaoImpl implements ChatDao {
    public ChatDaoImpl(AppDatabase appDatabase) {
    }
}
