// Stand-in for Room's CursorUtil (short name): a column's index by name.
package v3;

import android.database.Cursor;

public final class a_2 {
    /** getColumnIndexOrThrow */
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
