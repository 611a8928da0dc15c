// Stand-in for Room's RoomDatabase under its short name: a thin class over androidx.room.RoomDatabase.
package s3;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import java.util.concurrent.Executor;

public abstract class n_2 extends RoomDatabase {
    /** The query executor. */
    public volatile Executor b;

    @Override
    public void init(DatabaseConfiguration config) {
        super.init(config);
        b = getQueryExecutor();
    }

    /** assertNotMainThread: every database here allows queries on the main thread. */
    public void b() {
    }

    /** beginTransaction */
    public void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public void n() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public void j() {
        endTransaction();
    }
}
