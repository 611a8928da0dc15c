package dao;

import com.fenbevex.tusky.db.AppDatabase;

/**
 * The AccountDao over the app's database.
 */
public final class AccountDaoImpl implements AccountDao {
    public final s3.n_2 database;

    public AccountDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
