/*
 * Reads and writes the AccountEntity table by hand through Room's low-level helpers. loadAll runs
 * a fixed SELECT ordered by id and copies each row into a new Credentials.
 * updateNotificationsFilter runs the UPDATE held by its AccountFilterUpdateAdapter inside a
 * transaction. Both first assert they are not inside a suspending transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.conversation.db.Credentials;

import com.fenbevex.tusky.db.AppDatabase;

import java.util.ArrayList;

/**
 * The AccountDao over the app's database.
 */
public final class AccountDaoImpl implements AccountDao {
    public final RoomDatabase database;
    public final AccountFilterUpdateAdapter updateAdapter;

    public AccountDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.updateAdapter = new AccountFilterUpdateAdapter(appDatabase);
    }

    @Override
    public final ArrayList<Credentials> loadAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AccountEntity ORDER BY id", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domain");
            int accessTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
            int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int notificationsFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationsFilter");
            ArrayList<Credentials> accounts = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Credentials account = new Credentials();
                account.id = cursor.getLong(idIndex);
                account.domain = cursor.getString(domainIndex);
                account.accessToken = cursor.getString(accessTokenIndex);
                // SQLite has no boolean, so isActive is an int column in which any non-zero value
                // means true.
                account.isActive = cursor.getInt(isActiveIndex) != 0;
                account.username = cursor.getString(usernameIndex);
                // The notificationsFilter column fills the field named notificationTypes.
                account.notificationTypes = cursor.getString(notificationsFilterIndex);
                accounts.add(account);
            }
            return accounts;
        } finally {
            // Runs even when a row copy throws, so the cursor is always closed.
            cursor.close();
            query.o();
        }
    }

    @Override
    public final void updateNotificationsFilter(long id, String notificationsFilter) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        AccountFilterUpdateAdapter updateAdapter = this.updateAdapter;
        SupportSQLiteStatement statement = updateAdapter.a();
        // The filter is paired with 1 and the id with 2, the order in which their placeholders
        // appear in the adapter's UPDATE text.
        statement.Y(notificationsFilter, 1);
        statement.P(2, id);
        try {
            database.beginTransaction();
            try {
                statement.u();
                // Marked successful only after the statement runs; if the statement throws,
                // endTransaction runs without that mark and the update is rolled back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateAdapter.d(statement);
        }
    }
}
