// Stand-in for Room's RoomDatabase: open helper, invalidation tracker, transactions, query executor and builder.
package androidx.room;

import android.content.Context;
import android.database.Cursor;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class RoomDatabase {
    protected volatile SupportSQLiteDatabase mDatabase;
    /**
     * Nothing here ever fills this list, while the library's builder adds its callbacks to it.
     */
    protected List<Callback> mCallbacks;
    private SupportSQLiteOpenHelper mOpenHelper;
    private InvalidationTracker mInvalidationTracker;
    private Executor mQueryExecutor;

    public void init(DatabaseConfiguration config) {
        mQueryExecutor = config.queryExecutor;
        mInvalidationTracker = createInvalidationTracker();
        mOpenHelper = createOpenHelper(config);
    }

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    protected abstract InvalidationTracker createInvalidationTracker();

    public abstract List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap);

    public abstract Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public SupportSQLiteOpenHelper getOpenHelper() {
        return mOpenHelper;
    }

    public InvalidationTracker getInvalidationTracker() {
        return mInvalidationTracker;
    }

    public Executor getQueryExecutor() {
        return mQueryExecutor;
    }

    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        mInvalidationTracker.internalInit(db);
    }

    /**
     * No main-thread check is made before a query, whereas the library makes one unless
     * main-thread queries are allowed.
     */
    public Cursor query(RoomSQLiteQuery query) {
        return mOpenHelper.getWritableDatabase().query(query);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return mOpenHelper.getWritableDatabase().compileStatement(sql);
    }

    /** Every database here allows queries on the main thread, so there is nothing to assert. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        mOpenHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        mOpenHelper.getWritableDatabase().setTransactionSuccessful();
    }

    /** Ends the transaction; once the outermost one ends, observers hear of the tables it changed. */
    public void endTransaction() {
        SupportSQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.endTransaction();
        if (!db.inTransaction()) {
            mInvalidationTracker.refreshVersionsAsync();
        }
    }

    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }

        public void onDestructiveMigration(SupportSQLiteDatabase db) {
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Every database here allows queries on the main thread. */
        public Builder<T> allowMainThreadQueries() {
            return this;
        }

        /** Creates the generated implementation, the class named after the database with "_Impl". */
        public T build() {
            T db;
            try {
                db = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getCanonicalName() + ". "
                        + klass.getSimpleName() + "_Impl does not exist", e);
            }
            // The builder here offers no migrations, callbacks or executors of its own, so every
            // database opens with a cached thread pool and the framework helper.
            db.init(new DatabaseConfiguration(context, name, SupportSQLiteOpenHelper::new, Executors.newCachedThreadPool()));
            return db;
        }
    }
}
