// Stand-in for Room's RxRoom (short name): the value a table-change stream emits.
package s3;

import androidx.room.RoomDatabase;

public final class v_2 {
    /** NOTHING */
    public static final Object a = new Object();
}
