/*
 * Checks the toot DAO against the application database. Rows are written with raw SQL inside their
 * own transactions and read back through the DAO, while a count stream is watched for one emission
 * per committed change. The helper and the DAO share one database, so the order of inserts decides
 * the uids the assertions expect.
 */
package app.conversation.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenbevex.tusky.MainApplication;
import com.fenbevex.tusky.db.AppDatabase;
import com.fenbevex.tusky.entity.Status;

import io.reactivex.rxjava3.subscribers.TestSubscriber;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TootDaoTest {
    private final AppDatabase db = MainApplication.get().database;
    private final TootDao dao = db.timelineDao();

    @Test
    public void savedTootsComeBackNewestFirstAndTheCountFollowsEachChange() {
        // The count stream emits its current value on subscription. Awaiting that first value pins
        // the starting 0 that assertValuesOnly expects first.
        TestSubscriber<Object> counts = dao.observeTootCount().test();
        counts.awaitCount(1);
        save("first", 1, "earlier post");
        // Each save commits its own transaction. The test waits for the stream before the next
        // write, so every count arrives as a separate value.
        counts.awaitCount(2);
        save("second", 4, null);
        counts.awaitCount(3);

        List<TootEntity> toots = dao.getAllToots();
        assertEquals(2, toots.size());
        // Newest first: the second insert got uid 2, so it leads the list.
        assertEquals(2, toots.get(0).uid);
        assertEquals(1, toots.get(1).uid);
        TootEntity first = dao.getToot(1);
        assertEquals("first", first.text);
        assertEquals("earlier post", first.inReplyToText);
        assertEquals(Status.Visibility.PUBLIC, first.visibility);
        assertEquals("markdown", first.formattingSyntax);
        assertEquals(Status.Visibility.DIRECT, dao.getToot(2).visibility);
        assertNull(dao.getToot(99));

        // deleteToot returns the number of rows removed: 1 the first time and 0 once the row is
        // gone.
        assertEquals(1, dao.deleteToot(2));
        counts.awaitCount(4);
        assertEquals(0, dao.deleteToot(2));
        assertNull(dao.getToot(2));
        // The counts are 0 before any insert, then 1 and 2 after the two saves, then 1 after the
        // delete. The second delete removed nothing and adds no value.
        counts.assertValuesOnly(0, 1, 2, 1);
    }

    /** Writes a toot into the table in a Room transaction of its own, so observers hear of it. */
    private void save(String text, int visibility, String inReplyToText) {
        // The insert runs in a transaction, so observers learn of it only when endTransaction
        // commits it.
        db.beginTransaction();
        try {
            SupportSQLiteStatement insert = db.compileStatement("INSERT INTO TootEntity (text, visibility, inReplyToText, formattingSyntax) VALUES (?, ?, ?, ?)");
            insert.Y(text, 1);
            insert.P(2, visibility);
            // A null reply text takes its own branch on the statement instead of being passed as a
            // value.
            if (inReplyToText == null) {
                insert.y(3);
            } else {
                insert.Y(inReplyToText, 3);
            }
            insert.Y("markdown", 4);
            insert.h0();
            // Without marking success, endTransaction rolls back, and both the row and the count
            // change are lost.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
