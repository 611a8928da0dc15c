/*
 * Executes the statements in order. The first failure throws and stops the rest, and the earlier
 * ones stay applied.
 */
package util;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs several SQL statements in order.
 */
public final class SqlUtil {
    private SqlUtil() {
    }

    public static void execAll(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }
}
