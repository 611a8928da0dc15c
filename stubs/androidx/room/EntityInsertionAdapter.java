// Stand-in for Room's EntityInsertionAdapter: a shared statement that binds an entity and inserts it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database, int kind) {
        super(database);
    }

    /** bind */
    public abstract void e(SupportSQLiteStatement statement, Object entity);

    /** insertAndReturnId */
    public final long g(Object entity) {
        SupportSQLiteStatement statement = a();
        try {
            e(statement, entity);
            return statement.h0();
        } finally {
            d(statement);
        }
    }
}
