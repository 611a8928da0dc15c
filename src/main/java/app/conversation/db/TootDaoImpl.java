/*
 * Room DAO for locally stored toots in TootEntity. The two readers map cursor rows to TootEntity
 * the same way: one lists every row, highest uid first, and the other fetches one row by uid. Both
 * close their cursor in finally. deleteToot reuses one shared statement and runs it inside a
 * transaction. observeTootCount builds a Flowable that re-runs a COUNT query on the database's
 * query executor whenever the TootEntity table changes. Visibility is stored as a number and
 * mapped back through Status.Visibility.byNum.
 */
package app.conversation.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenbevex.tusky.db.AppDatabase;
import com.fenbevex.tusky.entity.NewPoll;
import com.fenbevex.tusky.entity.Status;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TootDaoImpl implements TootDao {
    /**
     * Poll JSON is decoded through the static TootConverters.gson, while this instance is the one
     * referenced in each row loop.
     */
    public final TootEntity.TootConverters converters = new TootEntity.TootConverters();
    public final RoomDatabase database;
    /**
     * One shared delete statement reused by every deleteToot call.
     */
    public final TootDeleteAdapter deleteAdapter;

    public TootDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.deleteAdapter = new TootDeleteAdapter(appDatabase);
    }

    @Override
    public final ArrayList getAllToots() {
        TootEntity.TootConverters tootConverters = this.converters;
        // No arguments. uid DESC returns the highest uid first; for example, uids 3, 7 and 5 come
        // back as 7, 5, 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TootEntity ORDER BY uid DESC", 0);
        RoomDatabase database = this.database;
        // This is a blocking read on the calling thread and must not run inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query);
        try {
            // Indices are looked up by name once before the loop, so a missing column throws
            // before any row is read.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int urlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urls");
            int descriptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descriptions");
            int contentWarningIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentWarning");
            int inReplyToIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inReplyToId");
            int inReplyToTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inReplyToText");
            int inReplyToUsernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inReplyToUsername");
            int visibilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
            int pollIndex = CursorUtil.getColumnIndexOrThrow(cursor, "poll");
            int formattingSyntaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattingSyntax");
            int markdownModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markdownMode");
            // Presized to the number of rows in the result.
            ArrayList toots = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int uid = cursor.getInt(uidIndex);
                // text, urls, descriptions, contentWarning and inReplyToId are read with no isNull
                // check. Only inReplyToText and inReplyToUsername turn a NULL column into null
                // explicitly.
                String text = cursor.getString(textIndex);
                String urls = cursor.getString(urlsIndex);
                String descriptions = cursor.getString(descriptionsIndex);
                String contentWarning = cursor.getString(contentWarningIndex);
                String inReplyToId = cursor.getString(inReplyToIdIndex);
                Integer markdownMode = null;
                String inReplyToText = cursor.isNull(inReplyToTextIndex) ? null : cursor.getString(inReplyToTextIndex);
                String inReplyToUsername = cursor.isNull(inReplyToUsernameIndex) ? null : cursor.getString(inReplyToUsernameIndex);
                int visibilityNum = cursor.getInt(visibilityIndex);
                tootConverters.getClass();
                // The stored integer is mapped back to a Status.Visibility through byNum.
                Status.Visibility visibility = Status.Visibility.byNum(visibilityNum);
                NewPoll newPoll = (NewPoll) TootEntity.TootConverters.gson.fromJson(cursor.getString(pollIndex), NewPoll.class);
                TootEntity tootEntity = new TootEntity(uid, text, urls, descriptions, contentWarning, inReplyToId, inReplyToText, inReplyToUsername, visibility, cursor.getString(formattingSyntaxIndex));
                if (!cursor.isNull(markdownModeIndex)) {
                    markdownMode = cursor.getInt(markdownModeIndex);
                }
                if (markdownMode != null) {
                    markdownMode.intValue();
                }
                toots.add(tootEntity);
            }
            // An empty table gives an empty list.
            return toots;
        } finally {
            // The cursor is closed in finally, so an exception while decoding a row does not leave
            // it open.
            cursor.close();
            query.o();
        }
    }

    @Override
    public final int deleteToot(int uid) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = this.deleteAdapter;
        SupportSQLiteStatement statement = deleteStatement.a();
        statement.P(1, uid);
        try {
            // The transaction opens only after the statement is prepared. A failure inside it ends
            // the transaction unmarked, so nothing is committed and the exception propagates.
            database.beginTransaction();
            try {
                int deleted = statement.u();
                database.setTransactionSuccessful();
                return deleted;
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.d(statement);
        }
    }

    @Override
    public final TootEntity getToot(int uid) {
        TootEntity.TootConverters tootConverters = this.converters;
        // Takes one argument, the uid. Only the first row of the result is decoded.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TootEntity WHERE uid = ?", 1);
        query.P(1, uid);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query);
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int urlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urls");
            int descriptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descriptions");
            int contentWarningIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentWarning");
            int inReplyToIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inReplyToId");
            int inReplyToTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inReplyToText");
            int inReplyToUsernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inReplyToUsername");
            int visibilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
            int pollIndex = CursorUtil.getColumnIndexOrThrow(cursor, "poll");
            int formattingSyntaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattingSyntax");
            int markdownModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markdownMode");
            Integer markdownMode = null;
            TootEntity tootEntity = null;
            // When no row matches, moveToFirst returns false and the method returns null.
            if (cursor.moveToFirst()) {
                int tootUid = cursor.getInt(uidIndex);
                String text = cursor.getString(textIndex);
                String urls = cursor.getString(urlsIndex);
                String descriptions = cursor.getString(descriptionsIndex);
                String contentWarning = cursor.getString(contentWarningIndex);
                String inReplyToId = cursor.getString(inReplyToIdIndex);
                String inReplyToText = cursor.isNull(inReplyToTextIndex) ? null : cursor.getString(inReplyToTextIndex);
                String inReplyToUsername = cursor.isNull(inReplyToUsernameIndex) ? null : cursor.getString(inReplyToUsernameIndex);
                int visibilityNum = cursor.getInt(visibilityIndex);
                tootConverters.getClass();
                Status.Visibility visibility = Status.Visibility.byNum(visibilityNum);
                NewPoll newPoll = (NewPoll) TootEntity.TootConverters.gson.fromJson(cursor.getString(pollIndex), NewPoll.class);
                tootEntity = new TootEntity(tootUid, text, urls, descriptions, contentWarning, inReplyToId, inReplyToText, inReplyToUsername, visibility, cursor.getString(formattingSyntaxIndex));
                if (!cursor.isNull(markdownModeIndex)) {
                    markdownMode = cursor.getInt(markdownModeIndex);
                }
                if (markdownMode != null) {
                    markdownMode.intValue();
                }
            }
            return tootEntity;
        } finally {
            cursor.close();
            query.o();
        }
    }

    @Override
    public final Flowable observeTootCount() {
        // Counts every row. The total is recomputed from scratch on each table change rather than
        // adjusted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM TootEntity", 0);
        // Only changes to these tables trigger a recount. Writes to other tables do not.
        String[] tables = {"TootEntity"};
        TootCountCallable countCallable = new TootCountCallable(this, query);
        Object emptyMarker = RxRoom.NOTHING;
        RoomDatabase database = this.database;
        Executor internalExecutor = database.getQueryExecutor();
        Executor executor = internalExecutor == null ? null : internalExecutor;
        Scheduler defaultScheduler = Schedulers.single();
        // The query executor is wrapped as a Scheduler, so the Rx subscription and each recount
        // run on the database's executor threads.
        Scheduler queryScheduler = Schedulers.from(executor);
        // Built once and subscribed again for each change signal, so every emission runs
        // TootCountCallable afresh.
        Maybe countMaybe = Maybe.fromCallable(countCallable);
        RxRoom.TableChangeSource tableSource = new RxRoom.TableChangeSource(database, tables);
        // Re-run the count query on the database executor whenever the table changes
        Flowable subscribed = Flowable.create(tableSource, BackpressureStrategy.LATEST).subscribeOn(queryScheduler);
        Flowable observed = subscribed.unsubscribeOn(queryScheduler).observeOn(queryScheduler);
        RxRoom.RequeryFunction mapper = new RxRoom.RequeryFunction(countMaybe);
        // Each change signal maps to one fresh count. A null count from the callable produces no
        // emission for that signal.
        return observed.flatMapMaybe(mapper);
    }
}
