/*
 * Data access contract for stored toots: list them all, fetch one by uid, delete one by uid, and
 * observe the row count.
 */
package app.conversation.db;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;

public interface TootDao {
    ArrayList getAllToots();

    int deleteToot(int uid);

    TootEntity getToot(int uid);

    Flowable observeTootCount();
}
