/*
 * DraftDao implementation; the constructor gets the database and stores nothing.
 */
package draft;

import com.fenbevex.tusky.db.AppDatabase;

/**
 * The DraftDao over the app's database.
 */
public final class DraftDaoImpl implements DraftDao {
    public DraftDaoImpl(AppDatabase appDatabase) {
    }
}
