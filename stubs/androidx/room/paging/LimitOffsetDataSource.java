// Stand-in for Room's LimitOffsetDataSource: pages a query with LIMIT and OFFSET.
package androidx.room.paging;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;

public abstract class LimitOffsetDataSource<T> extends DataSource<Integer, T> {
    private final RoomDatabase database;
    private final RoomSQLiteQuery query;

    protected LimitOffsetDataSource(RoomDatabase database, RoomSQLiteQuery query, String... tables) {
        this.database = database;
        // The tables are ignored, so, unlike the library, this source is never invalidated when
        // they change.
        this.query = query;
    }

    public abstract List<T> convertRows(Cursor cursor);

    /** The rows from startPosition on, at most loadCount of them. */
    public List<T> loadRange(int startPosition, int loadCount) {
        int argCount = query.args.length;
        RoomSQLiteQuery page = RoomSQLiteQuery.acquire("SELECT * FROM ( " + query.sql + " ) LIMIT ? OFFSET ?", argCount + 2);
        System.arraycopy(query.args, 0, page.args, 0, argCount);
        page.P(argCount + 1, loadCount);
        page.P(argCount + 2, startPosition);
        try (Cursor cursor = DBUtil.query(database, page)) {
            return convertRows(cursor);
        } finally {
            page.o();
        }
    }
}
