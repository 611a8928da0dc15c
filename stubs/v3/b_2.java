// Stand-in for Room's DBUtil under its short name: a thin class over androidx.room.util.DBUtil.
package v3;

import android.database.Cursor;

import androidx.room.util.DBUtil;

public final class b_2 extends DBUtil {
    /** query */
    public static Cursor b(s3.n_2 database, s3.p_2 query) {
        return query(database, query);
    }
}
