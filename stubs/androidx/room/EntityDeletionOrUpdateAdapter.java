// Stand-in for Room's EntityDeletionOrUpdateAdapter: a shared statement that binds an entity to delete or update it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
    }

    /** bind */
    public abstract void e(SupportSQLiteStatement statement, Object entity);
}
