// Stand-in for Room's DatabaseConfiguration: what a database is opened with.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.concurrent.Executor;

/**
 * Only four of the library configuration's settings are held here, with no migrations, callbacks
 * or journal mode.
 */
public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Executor queryExecutor;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory,
            Executor queryExecutor) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.queryExecutor = queryExecutor;
    }
}
