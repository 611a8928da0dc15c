/*
 * Shared Room statement that updates one account's notification filter.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Saves one account's notification filter; the filter and the row id are bound to the placeholders.
 */
public final class AccountFilterUpdateAdapter extends SharedSQLiteStatement {
    /**
     * c returns the SQL; its first placeholder takes the filter and its second the row id.
     */
    @Override
    public final String c() {
        return "UPDATE AccountEntity SET notificationsFilter = ? WHERE id = ?";
    }

    public AccountFilterUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
