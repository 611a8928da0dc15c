// Stand-in for Room's DBUtil: runs a Room query and clears FTS sync triggers after migrations.
package androidx.room.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBUtil {
    /**
     * Returns the cursor uncopied; Room's version takes a maybeCopy flag and may copy it.
     */
    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query) {
        return db.query(query);
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }
}
