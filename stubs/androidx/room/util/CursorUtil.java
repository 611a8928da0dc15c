// Stand-in for Room's CursorUtil: a column's index by name.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    /**
     * Room also tries the name in backticks before throwing; this only asks the cursor.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
