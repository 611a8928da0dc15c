// Stand-in for Room's RoomOpenHelper: creates the schema, refuses older versions, and checks the identity hash and every table on open.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final Delegate mDelegate;
    private final String mIdentityHash;
    private final String mLegacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        mDelegate = delegate;
        mIdentityHash = identityHash;
        mLegacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        mDelegate.createAllTables(db);
        mDelegate.onCreate(db);
    }

    /** No migration is ever configured, so opening a file of an older version fails. */
    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        String found = null;
        try (Cursor tables = db.query("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            if (tables.moveToFirst() && tables.getInt(0) > 0) {
                try (Cursor hash = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                    found = hash.moveToFirst() ? hash.getString(0) : null;
                }
            }
        }
        // A file without room_master_table fails here, while the library instead validates its
        // schema and writes the identity hash.
        if (!mIdentityHash.equals(found) && !mLegacyHash.equals(found)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number."
                    + " Expected identity hash: " + mIdentityHash + ", found: " + found);
        }
        // The schema is validated on every open here, whereas the library validates it only after
        // a migration or for a file without room_master_table.
        ValidationResult result = mDelegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("The database's schema does not match: " + result.expectedFoundMsg);
        }
        mDelegate.onOpen(db);
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract void dropAllTables(SupportSQLiteDatabase db);

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onOpen(SupportSQLiteDatabase db);

        public abstract void onPreMigrate(SupportSQLiteDatabase db);

        public abstract void onPostMigrate(SupportSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
