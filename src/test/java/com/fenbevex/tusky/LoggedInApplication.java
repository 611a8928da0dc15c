/*
 * Seeds the app database before the real start-up runs, so the app starts with stored accounts
 * instead of an empty login state. It opens the database through Room so the schema exists, and
 * reads the AccountEntity column names from an empty query. It fills every column with "0",
 * overwrites the columns the app reads, inserts two rows and closes its connection before
 * MainApplication.onCreate opens the database itself.
 */
package com.fenbevex.tusky;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.fenbevex.tusky.db.AppDatabase;

/** The app as a user who logged in before starts it: its database holds two accounts, the second active. */
public class LoggedInApplication extends MainApplication {
    @Override
    public void onCreate() {
        // Building through Room first creates every table at the current schema, so the column
        // list read below matches what the app expects.
        SQLiteDatabase db = Room.databaseBuilder(this, AppDatabase.class, "app.db").build().getOpenHelper().getWritableDatabase().db;
        ContentValues row = new ContentValues();
        // The table is still empty; the query is made only for its column names.
        try (Cursor none = db.rawQuery("SELECT * FROM AccountEntity", null)) {
            for (String column : none.getColumnNames()) {
                row.put(column, "0"); // most columns are NOT NULL; those the app reads are set below
            }
        }
        row.put("domain", "127.0.0.1");
        row.put("username", "alice");
        // Each entry gives id, isActive, accessToken and notificationsFilter. The same
        // ContentValues is reused, so domain and username stay shared by both rows.
        for (String[] account : new String[][]{{"1", "0", "old", "FOLLOW,POLL"}, {"2", "1", "t", "MENTION"}}) {
            row.put("id", account[0]);
            row.put("accountId", account[0]);
            row.put("isActive", account[1]);
            row.put("accessToken", account[2]);
            row.put("notificationsFilter", account[3]);
            db.insertOrThrow("AccountEntity", null, row);
        }
        // Closed before super.onCreate so that only the application's own connection stays open.
        db.close();
        super.onCreate();
    }
}
