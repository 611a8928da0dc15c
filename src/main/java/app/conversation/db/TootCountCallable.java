/*
 * Callable that runs the row-count query for TootDaoImpl.observeTootCount and returns its single
 * value. It is wrapped in a Maybe that is re-run on each TootEntity table change, so each run
 * reports the count at that moment.
 */
package app.conversation.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class TootCountCallable implements Callable<Integer> {
    public final TootDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TootCountCallable(TootDaoImpl tootDaoImpl, RoomSQLiteQuery statement) {
        this.dao = tootDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Integer call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement);
        try {
            Integer count = null;
            // An empty result or a NULL first column leaves count null. Maybe.fromCallable treats
            // a null result as completing with no value.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    count = Integer.valueOf(cursor.getInt(0));
                }
            }
            return count;
        } finally {
            // The cursor is closed on every path. The query object stays with this callable so
            // later runs can reuse it.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.o();
    }
}
