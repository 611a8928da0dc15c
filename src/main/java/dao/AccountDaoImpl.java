package dao;

import com.fenbevex.tusky.db.AppDatabase;

/**
 * The AccountDao over the app's database.
 */
public final class AccountDaoImpl implements AccountDao {
    public AccountDaoImpl(AppDatabase appDatabase) {
    }
}
