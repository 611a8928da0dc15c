// Stand-in for Room's InvalidationTracker: triggers mark the tables a write changed, observers hear of them.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationTracker {
    private static final String[] TRIGGERS = {"INSERT", "UPDATE", "DELETE"};
    private final RoomDatabase mDatabase;
    private final String[] mTableNames;
    private final CopyOnWriteArrayList<Observer> mObservers = new CopyOnWriteArrayList<>();

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        // The shadow table and view maps are ignored, so, unlike the library, a view's observer is
        // never told when its tables change.
        mDatabase = database;
        mTableNames = tableNames;
    }

    /** Sets up the log table and, for each table, triggers that mark it changed. */
    void internalInit(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        // Triggers are made for every table at init, whereas the library makes them only for
        // tables that observers watch.
        for (int id = 0; id < mTableNames.length; id++) {
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(" + id + ", 0)");
            for (String trigger : TRIGGERS) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + mTableNames[id] + "_" + trigger
                        + "` AFTER " + trigger + " ON `" + mTableNames[id] + "` BEGIN UPDATE room_table_modification_log"
                        + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
            }
        }
    }

    public void addObserver(Observer observer) {
        mObservers.add(observer);
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    public void refreshVersionsAsync() {
        mDatabase.getQueryExecutor().execute(this::refresh);
    }

    private void refresh() {
        Set<String> changed = new HashSet<>();
        SupportSQLiteDatabase db = mDatabase.getOpenHelper().getWritableDatabase();
        synchronized (this) {
            db.beginTransaction();
            try {
                try (Cursor cursor = db.query("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1")) {
                    while (cursor.moveToNext()) {
                        changed.add(mTableNames[cursor.getInt(0)].toLowerCase(Locale.US));
                    }
                }
                db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        for (Observer observer : mObservers) {
            Set<String> tables = new HashSet<>();
            for (String table : observer.mTables) {
                if (changed.contains(table.toLowerCase(Locale.US))) {
                    tables.add(table);
                }
            }
            if (!tables.isEmpty()) {
                observer.onInvalidated(tables);
            }
        }
    }

    public abstract static class Observer {
        final String[] mTables;

        protected Observer(String... tables) {
            mTables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }
}
