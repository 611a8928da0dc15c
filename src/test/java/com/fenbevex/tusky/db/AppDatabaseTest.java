/*
 * Checks the app's Room database file: schema version 30, every entity table present, the stored
 * identity hash, and one cached instance per DAO getter. It also checks that Room refuses to open
 * a file whose table layout or identity hash differs. For that it opens a fresh file through Room,
 * edits it with plain SQLite and expects the next Room open to throw IllegalStateException.
 */
package com.fenbevex.tusky.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenbevex.tusky.MainApplication;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Identity hash Room writes into room_master_table; Room derives it from the entity schema, so
     * it must change whenever any entity changes.
     */
    private static final String HASH = "c72a82b673f91ed05b11c06bd80e7d41";

    @Test
    public void appCreatesAllTablesAtVersion30AndHandsOutOneDaoOfEachKind() {
        AppDatabase db = MainApplication.get().database;
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // SQLite's user_version, which Room sets to the database version.
        assertEquals(30, sql.db.getVersion());
        Set<String> tables = new HashSet<>();
        try (Cursor c = sql.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        // containsAll, so tables SQLite or Android add on their own do not fail the check; the
        // message lists the tables found.
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("TootEntity", "DraftEntity", "AccountEntity",
                "InstanceEntity", "TimelineStatusEntity", "TimelineAccountEntity", "ConversationEntity", "ChatEntity",
                "ChatMessageEntity", "room_master_table")));
        try (Cursor c = sql.query("SELECT identity_hash FROM room_master_table")) {
            assertTrue(c.moveToFirst());
            assertEquals(HASH, c.getString(0));
        }
        // Each getter must hand back the same cached instance on a second call.
        assertSame(db.accountDao(), db.accountDao());
        assertSame(db.conversationDao(), db.conversationDao());
        assertSame(db.instanceDao(), db.instanceDao());
        assertSame(db.statusDao(), db.statusDao());
        assertSame(db.draftDao(), db.draftDao());
        assertSame(db.chatDao(), db.chatDao());
        assertSame(db.timelineDao(), db.timelineDao());
        // Opening the file again validates every table and passes.
        open("app.db");
    }

    @Test
    public void openingRefusesAFileWhoseTableOrIdentityHashDiffers() {
        // The first open makes Room create the file at the current schema, so there is a table to
        // replace.
        open("table.db");
        // The replacement keeps the name but not the columns, so Room's table check on the next
        // open fails and its message shows the table.
        change("table.db", "DROP TABLE ChatMessageEntity",
                "CREATE TABLE ChatMessageEntity (`localId` INTEGER NOT NULL, `messageId` TEXT NOT NULL, PRIMARY KEY(`localId`, `messageId`))");
        IllegalStateException table = assertThrows(IllegalStateException.class, () -> open("table.db"));
        assertTrue(table.getMessage(), table.getMessage().contains("ChatMessageEntity("));

        open("hash.db");
        // Only the stored hash is changed, so the tables still match and the refusal comes from
        // the hash check alone.
        change("hash.db", "UPDATE room_master_table SET identity_hash = 'other'");
        IllegalStateException hash = assertThrows(IllegalStateException.class, () -> open("hash.db"));
        assertTrue(hash.getMessage(), hash.getMessage().contains("found: other"));
    }

    /**
     * Builds a new Room instance on every call; getWritableDatabase is what creates or validates
     * the file. Main-thread queries are allowed because the test runs on the main thread.
     */
    private static void open(String name) {
        Room.databaseBuilder(MainApplication.get(), AppDatabase.class, name).allowMainThreadQueries().build()
                .getOpenHelper().getWritableDatabase();
    }

    /**
     * Edits the file with plain framework SQLite, so none of Room's checks run during the change.
     */
    private static void change(String name, String... statements) {
        Context context = MainApplication.get();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String statement : statements) {
            db.execSQL(statement);
        }
        db.close();
    }
}
