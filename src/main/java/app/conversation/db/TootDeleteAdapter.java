/*
 * Shared statement that deletes the TootEntity row with a given uid. TootDaoImpl.deleteToot reuses
 * it for every call.
 */
package app.conversation.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TootDeleteAdapter extends SharedSQLiteStatement {
    @Override
    public final String c() {
        return "DELETE FROM TootEntity WHERE uid = ?";
    }

    public TootDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
