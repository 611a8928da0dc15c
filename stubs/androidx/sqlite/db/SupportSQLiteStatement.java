// Stand-in for AndroidX SQLite's SupportSQLiteStatement: a framework SQLiteStatement.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

public final class SupportSQLiteStatement {
    private final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong */
    public void P(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindString, value first */
    public void Y(String value, int index) {
        statement.bindString(index, value);
    }

    /** bindNull */
    public void y(int index) {
        statement.bindNull(index);
    }

    /** executeInsert: the new row id, or -1 */
    public long h0() {
        return statement.executeInsert();
    }

    /** executeUpdateDelete: the number of rows changed */
    public int u() {
        return statement.executeUpdateDelete();
    }
}
