/*
 * Robolectric tests of ConversationDao against the application's database. They cover per-account
 * reads, newest first, with every field intact; replacement on the same id and account;
 * per-account deletion; a lazy insert Single; and rows refused on write or on read. Entities are
 * compared through FIELDS' JSON so that each field is checked, and rows are read as the paging
 * source's first 20.
 */
package app.conversation.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.core.text.HtmlCompat;

import app.conversation.ConversationAccountEntity;
import app.conversation.ConversationEntity;
import app.conversation.ConversationLastStatus;

import com.fenbevex.tusky.MainApplication;
import com.fenbevex.tusky.entity.Attachment;
import com.fenbevex.tusky.entity.Emoji;
import com.fenbevex.tusky.entity.Poll;
import com.fenbevex.tusky.entity.Status;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationDaoTest {
    /** Writes every field, dates as milliseconds and styled text as its trimmed characters. */
    private static final Gson FIELDS = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (d, t, c) -> new JsonPrimitive(d.getTime()))
            .registerTypeHierarchyAdapter(Spanned.class, (JsonSerializer<Spanned>) (s, t, c) -> new JsonPrimitive(s.toString().trim()))
            .serializeNulls().create();

    private final ConversationDao dao = MainApplication.get().database.instanceDao();

    @Test
    public void oneAccountsConversationsComeBackNewestFirstWithEveryField() {
        ConversationEntity older = conversation(1, "a", 1000, true);
        ConversationEntity newer = conversation(1, "b", 3000, false);
        // Account 2's conversation falls between the other two in time, so a page of two shows it
        // is filtered out rather than sorted in.
        dao.insertAll(new ArrayList<>(Arrays.asList(older, newer, conversation(2, "c", 2000, true))));

        List<ConversationEntity> page = page(1);
        assertEquals(2, page.size());
        // Styled text is compared only as trimmed characters, so the span check below covers the
        // styling.
        assertEquals(FIELDS.toJson(newer), FIELDS.toJson(page.get(0)));
        assertEquals(FIELDS.toJson(older), FIELDS.toJson(page.get(1)));
        Spanned content = page.get(0).lastStatus.content;
        // The bold tag's single StyleSpan must survive storage.
        assertEquals(1, content.getSpans(0, content.length(), StyleSpan.class).length);
    }

    @Test
    public void sameIdAndAccountReplacesTheRowAndDeletingTakesOnlyThatAccount() {
        // Both rows share id "a" but belong to different accounts, so both are kept.
        dao.insertAll(new ArrayList<>(Arrays.asList(conversation(1, "a", 1000, false), conversation(2, "a", 1000, false))));
        ConversationEntity again = conversation(1, "a", 5000, true);
        // The same id and account again replaces account 1's row with the 5000 version instead of
        // adding a second row.
        dao.insertAll(new ArrayList<>(Arrays.asList(again)));
        assertEquals(1, page(1).size());
        assertEquals(FIELDS.toJson(again), FIELDS.toJson(page(1).get(0)));

        dao.deleteByAccountId(1);
        assertTrue(page(1).isEmpty());
        // Account 2's row, which has the same id, is untouched.
        assertEquals(1, page(2).size());
    }

    @Test
    public void insertSingleWritesOnlyWhenSubscribed() {
        Single<?> insert = dao.createInsertSingle(conversation(1, "s", 1000, false));
        // Creating the Single writes nothing yet.
        assertTrue(page(1).isEmpty());
        // Subscribing performs the insert, and the Long it returns is positive.
        assertTrue((Long) insert.blockingGet() > 0);
        assertEquals(1, page(1).size());
    }

    @Test
    public void rowsTheReaderCannotDecodeAreRefused() {
        // Missing content is refused by the table; missing accounts are written as JSON null and
        // refused when read.
        ConversationEntity noContent = conversation(1, "x", 1000, false);
        ConversationLastStatus s = noContent.lastStatus;
        // Rebuilds the status with null content. The flags, counts and text after createdAt are
        // fixed values, not copied from s.
        ConversationEntity contentless = new ConversationEntity(1, "x", noContent.accounts, false, new ConversationLastStatus(s.id, s.url,
                s.inReplyToId, s.inReplyToAccountId, s.account, null, s.createdAt, s.editedAt, s.emojis, 0, false, false,
                false, "", s.attachments, s.mentions, false, false, false, false, null));
        assertThrows(SQLiteConstraintException.class, () -> dao.insertAll(new ArrayList<>(Arrays.asList(contentless))));
        assertTrue(page(1).isEmpty());

        dao.insertAll(new ArrayList<>(Arrays.asList(new ConversationEntity(1, "y", null, false, s))));
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> page(1));
        // The error names the type that the reader failed to build.
        assertTrue(error.getMessage().contains("ConversationAccountEntity"));
    }

    private List<ConversationEntity> page(long accountId) {
        // Reads the first 20 rows, which is more than any test writes.
        return ((ConversationPagingSource) dao.getConversations(accountId).create()).loadRange(0, 20);
    }

    /** A conversation with every field set; the newer ones also carry an edit date and a poll. */
    private static ConversationEntity conversation(long accountId, String id, long createdAt, boolean unread) {
        ConversationAccountEntity account = new ConversationAccountEntity();
        account.id = "acc" + accountId;
        account.username = "user" + accountId;
        account.displayName = "User " + accountId;
        account.avatar = "https://example.org/a.png";
        Emoji emoji = new Emoji();
        emoji.shortcode = "wave";
        emoji.url = "https://example.org/wave.png";
        Attachment attachment = new Attachment();
        attachment.id = "m1";
        attachment.url = "https://example.org/m1.jpg";
        attachment.description = "a picture";
        Status.Mention mention = new Status.Mention();
        mention.id = "acc2";
        mention.username = "user2";
        mention.url = "https://example.org/@user2";
        Poll poll = null;
        // Only a createdAt above 1000 gets the poll, an edit date 1 ms later and a null url. So
        // 1000 builds the older shape, and 2000, 3000 and 5000 build the newer one.
        if (createdAt > 1000) {
            poll = new Poll();
            poll.id = "p" + id;
            poll.multiple = true;
            poll.votesCount = 7;
        }
        // The content is "<p>Hello <b>id</b></p>" parsed in legacy mode, which gives one bold span
        // around the id.
        ConversationLastStatus status = new ConversationLastStatus("s" + id, createdAt > 1000 ? null : "https://example.org/s",
                "r" + id, null, account, HtmlCompat.fromHtml("<p>Hello <b>" + id + "</b></p>", HtmlCompat.FROM_HTML_MODE_LEGACY), new Date(createdAt),
                createdAt > 1000 ? new Date(createdAt + 1) : null, Arrays.asList(emoji), 3, true, false, true, "cw " + id,
                new ArrayList<>(Arrays.asList(attachment)), new Status.Mention[] {mention}, false, true, false, true, poll);
        // The account list holds only the author's account.
        return new ConversationEntity(accountId, id, Arrays.asList(account), unread, status);
    }
}
