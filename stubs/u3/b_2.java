// Stand-in for Room's LimitOffsetDataSource (short name): pages a query with LIMIT and OFFSET.
package u3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;

public abstract class b_2<T> extends n3.e_2<Integer, T> {
    private final RoomDatabase database;
    private final RoomSQLiteQuery query;

    protected b_2(RoomDatabase database, RoomSQLiteQuery query, String... tables) {
        this.database = database;
        this.query = query;
    }

    /** convertRows */
    public abstract List<T> i(Cursor cursor);

    /** The rows from startPosition on, at most loadCount of them. */
    public List<T> loadRange(int startPosition, int loadCount) {
        int argCount = query.args.length;
        RoomSQLiteQuery page = RoomSQLiteQuery.acquire("SELECT * FROM ( " + query.sql + " ) LIMIT ? OFFSET ?", argCount + 2);
        System.arraycopy(query.args, 0, page.args, 0, argCount);
        page.P(argCount + 1, loadCount);
        page.P(argCount + 2, startPosition);
        try (Cursor cursor = DBUtil.query(database, page)) {
            return i(cursor);
        } finally {
            page.o();
        }
    }
}
