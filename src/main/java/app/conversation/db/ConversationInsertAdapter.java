/*
 * Writes a ConversationEntity as one flattened table row. The first four columns come from
 * top-level fields, and the s_-prefixed columns come from the last status. Nested objects and
 * lists become JSON through the DAO's shared Gson. Spanned content becomes HTML, dates become
 * epoch milliseconds, and booleans become 1 or 0. ConversationPagingSource reverses each of these
 * conversions, so a format change here needs the matching change there. INSERT OR REPLACE means a
 * row that clashes with an existing key overwrites it.
 */
package app.conversation.db;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.conversation.ConversationEntity;
import app.conversation.ConversationLastStatus;

import com.google.gson.Gson;
import com.fenbevex.tusky.db.AppDatabase;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationInsertAdapter extends EntityInsertionAdapter {
    /**
     * Kept only to reach the DAO's converters, so this JSON matches what the reader decodes.
     */
    public final ConversationDaoImpl dao;

    public ConversationInsertAdapter(ConversationDaoImpl conversationDaoImpl, AppDatabase appDatabase) {
        super(appDatabase, 1);
        this.dao = conversationDaoImpl;
    }

    @Override
    public final String c() {
        // Twenty-five columns with twenty-five placeholders. The numbers in e() follow this column
        // order, so adding or moving a column shifts every later position.
        return "INSERT OR REPLACE INTO `ConversationEntity` (`accountId`,`id`,`accounts`,`unread`,`s_id`,`s_url`,`s_inReplyToId`,`s_inReplyToAccountId`,`s_account`,`s_content`,`s_createdAt`,`s_editedAt`,`s_emojis`,`s_favouritesCount`,`s_favourited`,`s_bookmarked`,`s_sensitive`,`s_spoilerText`,`s_attachments`,`s_mentions`,`s_showingHiddenContent`,`s_expanded`,`s_collapsible`,`s_collapsed`,`s_poll`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(SupportSQLiteStatement statement, Object obj) {
        String content;
        Long createdAt;
        Long editedAt;
        // A non-ConversationEntity argument throws ClassCastException here, before any value is
        // set.
        ConversationEntity conversationEntity = (ConversationEntity) obj;
        statement.P(1, conversationEntity.accountId);
        statement.Y(conversationEntity.id, 2);
        ConversationDaoImpl conversationDaoImpl = this.dao;
        // The reader decodes this JSON with ConversationAccountListType and throws if the result
        // is null.
        String accountsJson = conversationDaoImpl.converters.gson.toJson(conversationEntity.accounts);
        Intrinsics.checkNotNullExpressionValue(accountsJson, "toJson(...)");
        statement.Y(accountsJson, 3);
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        statement.P(4, conversationEntity.unread ? 1L : 0L);
        // lastStatus is used without a null check, so a conversation with no last status throws
        // NullPointerException here.
        ConversationLastStatus conversationLastStatus = conversationEntity.lastStatus;
        statement.Y(conversationLastStatus.id, 5);
        String url = conversationLastStatus.url;
        // Null and non-null values take separate branches. The reader checks isNull on these
        // optional columns and rebuilds them as null.
        if (url == null) {
            statement.y(6);
        } else {
            statement.Y(url, 6);
        }
        String inReplyToId = conversationLastStatus.inReplyToId;
        if (inReplyToId == null) {
            statement.y(7);
        } else {
            statement.Y(inReplyToId, 7);
        }
        String inReplyToAccountId = conversationLastStatus.inReplyToAccountId;
        if (inReplyToAccountId == null) {
            statement.y(8);
        } else {
            statement.Y(inReplyToAccountId, 8);
        }
        ConversationConverters conversationConverters = conversationDaoImpl.converters;
        String accountJson = conversationConverters.gson.toJson(conversationLastStatus.account);
        Intrinsics.checkNotNullExpressionValue(accountJson, "toJson(...)");
        statement.Y(accountJson, 9);
        // The reader passes this text to HtmlCompat.fromHtml, trims it and throws on NULL. A status with no
        // content therefore cannot be read back.
        Spanned contentSpanned = conversationLastStatus.content;
        if (contentSpanned == null) {
            content = null;
        } else {
            content = HtmlCompat.toHtml(contentSpanned, 0);
        }
        if (content == null) {
            statement.y(10);
        } else {
            statement.Y(content, 10);
        }
        Date createdDate = conversationLastStatus.createdAt;
        if (createdDate == null) {
            createdAt = null;
        } else {
            // Dates become epoch milliseconds from getTime(). For example, 1.5 seconds after the
            // epoch is stored as 1500, and the DAO's ORDER BY s_createdAt DESC sorts on this
            // number.
            createdAt = Long.valueOf(createdDate.getTime());
        }
        if (createdAt == null) {
            statement.y(11);
        } else {
            statement.P(11, createdAt.longValue());
        }
        // The edit time may stay null. The reader accepts a missing edit time but throws on a
        // missing creation time.
        Date editedDate = conversationLastStatus.editedAt;
        if (editedDate == null) {
            editedAt = null;
        } else {
            editedAt = Long.valueOf(editedDate.getTime());
        }
        if (editedAt == null) {
            statement.y(12);
        } else {
            statement.P(12, editedAt.longValue());
        }
        Gson gson = conversationConverters.gson;
        // The reader decodes this column through converters.jsonToEmojiList and throws if that
        // returns null.
        String emojisJson = gson.toJson(conversationLastStatus.emojis);
        Intrinsics.checkNotNullExpressionValue(emojisJson, "toJson(...)");
        statement.Y(emojisJson, 13);
        // The int count is widened to long here and read back with getInt.
        statement.P(14, conversationLastStatus.favouritesCount);
        statement.P(15, conversationLastStatus.favourited ? 1L : 0L);
        statement.P(16, conversationLastStatus.bookmarked ? 1L : 0L);
        statement.P(17, conversationLastStatus.sensitive ? 1L : 0L);
        // spoilerText has no null branch, unlike the optional strings above.
        statement.Y(conversationLastStatus.spoilerText, 18);
        // Read back as an ArrayList of Attachment through AttachmentListType, which throws when
        // the decoded value is null.
        String attachmentsJson = gson.toJson(conversationLastStatus.attachments);
        Intrinsics.checkNotNullExpressionValue(attachmentsJson, "toJson(...)");
        statement.Y(attachmentsJson, 19);
        // Gson writes a null field as the JSON text null rather than as Java null. On read, that
        // text decodes to null and the row throws.
        String mentionsJson = gson.toJson(conversationLastStatus.mentions);
        if (mentionsJson == null) {
            statement.y(20);
        } else {
            statement.Y(mentionsJson, 20);
        }
        statement.P(21, conversationLastStatus.showingHiddenContent ? 1L : 0L);
        statement.P(22, conversationLastStatus.expanded ? 1L : 0L);
        statement.P(23, conversationLastStatus.collapsible ? 1L : 0L);
        statement.P(24, conversationLastStatus.collapsed ? 1L : 0L);
        // A null poll is stored as the JSON text null, which Gson reads back as a null Poll. The
        // reader accepts that.
        String pollJson = gson.toJson(conversationLastStatus.poll);
        if (pollJson == null) {
            statement.y(25);
        } else {
            statement.Y(pollJson, 25);
        }
    }
}
