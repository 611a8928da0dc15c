// Stand-in for Room's SharedSQLiteStatement (short name): one compiled statement reused while free.
package s3;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class x_2 {
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private final RoomDatabase database;
    private volatile SupportSQLiteStatement statement;

    public x_2(RoomDatabase database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String c();

    /** acquire: the shared statement, or a new one while it is taken */
    public SupportSQLiteStatement a() {
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                statement = database.compileStatement(c());
            }
            return statement;
        }
        return database.compileStatement(c());
    }

    /** release */
    public void d(SupportSQLiteStatement released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
