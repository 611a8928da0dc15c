package draft;

import com.fenbevex.tusky.db.AppDatabase;

/**
 * The DraftDao over the app's database.
 */
public final class DraftDaoImpl implements DraftDao {
    public final s3.n_2 database;

    public DraftDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
