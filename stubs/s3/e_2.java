// Stand-in for Room's entity adapters (short name): a shared statement that binds an entity.
package s3;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class e_2 extends x_2 {
    public e_2(RoomDatabase database, int kind) {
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
