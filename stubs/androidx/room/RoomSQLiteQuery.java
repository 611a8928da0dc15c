// Stand-in for Room's RoomSQLiteQuery: a query's SQL and its bound arguments.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public final class RoomSQLiteQuery {
    public final String sql;
    public final Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    /** bindLong, 1-based */
    public void P(int index, long value) {
        args[index - 1] = value;
    }

    /** release: the bound arguments are dropped */
    public void o() {
        Arrays.fill(args, null);
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                // Only longs or null can be bound here, while the library also binds text, doubles
                // and blobs.
                program.bindLong(i + 1, (Long) args[i]);
            }
        }
    }
}
