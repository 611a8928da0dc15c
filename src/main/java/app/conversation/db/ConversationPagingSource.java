/*
 * Paging data source that turns each cursor row of the conversation query into a
 * ConversationEntity holding a ConversationLastStatus. Column positions are looked up by name once
 * per page. Every row is then decoded with the DAO's shared Gson converters, reversing what
 * ConversationInsertAdapter wrote: JSON text back to lists and objects, HTML back to trimmed
 * Spanned text, epoch milliseconds back to Date, and integers back to booleans. A required field
 * that decodes to null throws IllegalStateException, which aborts the whole page load. The factory
 * field is this source's only route to those converters.
 */
package app.conversation.db;

import android.database.Cursor;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.conversation.ConversationAccountEntity;
import app.conversation.ConversationEntity;
import app.conversation.ConversationLastStatus;

import com.fenbevex.tusky.entity.Emoji;
import com.fenbevex.tusky.entity.Poll;
import com.fenbevex.tusky.entity.Status;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import util.SpannedUtils;

public final class ConversationPagingSource extends LimitOffsetDataSource<ConversationEntity> {
    /**
     * Read on every row to reach factory.dao.converters. The factory also owns the query this
     * source runs.
     */
    public final ConversationDataSourceFactory factory;

    public ConversationPagingSource(ConversationDataSourceFactory conversationDataSourceFactory, RoomDatabase database, RoomSQLiteQuery statement, String... tables) {
        super(database, statement, tables);
        this.factory = conversationDataSourceFactory;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // getColumnIndexOrThrow throws when a column is missing, so a schema out of step with
        // these names fails every page before any row is decoded.
        int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int accountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accounts");
        int unreadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread");
        int statusIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_id");
        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_url");
        int inReplyToIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_inReplyToId");
        int inReplyToAccountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_inReplyToAccountId");
        int accountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_account");
        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_content");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_createdAt");
        int editedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_editedAt");
        int emojisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_emojis");
        int favouritesCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_favouritesCount");
        int favouritedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_favourited");
        int bookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_bookmarked");
        int sensitiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_sensitive");
        int spoilerTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_spoilerText");
        int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_attachments");
        int mentionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_mentions");
        int showingHiddenContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_showingHiddenContent");
        int expandedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_expanded");
        int collapsibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_collapsible");
        int collapsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_collapsed");
        int pollIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_poll");
        // Presized to this page's row count.
        ArrayList conversations = new ArrayList(cursor.getCount());
        // The cursor starts before its first row, so an empty page returns an empty list without
        // decoding anything.
        while (cursor.moveToNext()) {
            long accountId = cursor.getLong(accountIdIndex);
            String id = cursor.getString(idIndex);
            String accountsJson = cursor.getString(accountsIndex);
            ConversationDataSourceFactory conversationDataSourceFactory = this.factory;
            ConversationConverters conversationConverters = conversationDataSourceFactory.dao.converters;
            conversationConverters.getClass();
            // The generic type of this token is what makes Gson build a list of
            // ConversationAccountEntity rather than untyped maps.
            TypeToken accountListType = new ConversationAccountListType();
            List accounts = (List) conversationConverters.gson.fromJson(accountsJson, accountListType.getType());
            // Gson returns null for the JSON text null or for empty input. Either case aborts the
            // page here.
            if (accounts == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.fenbevex.tusky.components.conversation.ConversationAccountEntity>', but it was NULL.");
            }
            // Any nonzero value counts as unread, matching the 1 or 0 the insert adapter writes.
            boolean unread = true;
            if (cursor.getInt(unreadIndex) == 0) {
                unread = false;
            }
            // Required strings such as the status id are read directly. Only the optional url and
            // reply columns check isNull first and become null.
            String statusId = cursor.getString(statusIdIndex);
            String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
            String inReplyToId = cursor.isNull(inReplyToIdIndex) ? null : cursor.getString(inReplyToIdIndex);
            String inReplyToAccountId = cursor.isNull(inReplyToAccountIdIndex) ? null : cursor.getString(inReplyToAccountIdIndex);
            ConversationDaoImpl conversationDaoImpl = conversationDataSourceFactory.dao;
            // The status author is decoded as a single ConversationAccountEntity object, not a
            // list, and a null result throws.
            ConversationAccountEntity account = (ConversationAccountEntity) conversationDaoImpl.converters.gson.fromJson(cursor.getString(accountIndex), ConversationAccountEntity.class);
            if (account == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.fenbevex.tusky.components.conversation.ConversationAccountEntity', but it was NULL.");
            }
            String contentHtml = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
            conversationDaoImpl.converters.getClass();
            Spanned content;
            if (contentHtml == null) {
                content = null;
            } else {
                content = SpannedUtils.trim(HtmlCompat.fromHtml(contentHtml, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            // A NULL s_content column ends here with IllegalStateException, which fails the whole
            // page.
            if (content == null) {
                throw new IllegalStateException("Expected NON-NULL 'android.text.Spanned', but it was NULL.");
            }
            Long createdAtMillis = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
            conversationDaoImpl.converters.getClass();
            // Stored milliseconds become a Date directly; for example, 1500 becomes 1.5 seconds
            // after the epoch. A NULL creation time throws just below.
            Date createdAt = createdAtMillis != null ? new Date(createdAtMillis.longValue()) : null;
            if (createdAt == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            Long editedAtMillis = cursor.isNull(editedAtIndex) ? null : Long.valueOf(cursor.getLong(editedAtIndex));
            conversationDaoImpl.converters.getClass();
            // The edit time is the one date allowed to stay null, so it has no throw.
            Date editedAt = editedAtMillis != null ? new Date(editedAtMillis.longValue()) : null;
            // Emoji decoding goes through the converters' jsonToEmojiList helper rather than a
            // type token built here.
            List<Emoji> emojis = conversationDaoImpl.converters.jsonToEmojiList(cursor.getString(emojisIndex));
            if (emojis == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.fenbevex.tusky.entity.Emoji>', but it was NULL.");
            }
            int favouritesCount = cursor.getInt(favouritesCountIndex);
            boolean favourited = cursor.getInt(favouritedIndex) != 0;
            boolean bookmarked = cursor.getInt(bookmarkedIndex) != 0;
            boolean sensitive = cursor.getInt(sensitiveIndex) != 0;
            String spoilerText = cursor.getString(spoilerTextIndex);
            String attachmentsJson = cursor.getString(attachmentsIndex);
            ConversationConverters attachmentConverters = conversationDaoImpl.converters;
            attachmentConverters.getClass();
            TypeToken attachmentListType = new AttachmentListType();
            ArrayList attachments = (ArrayList) attachmentConverters.gson.fromJson(attachmentsJson, attachmentListType.getType());
            if (attachments == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.fenbevex.tusky.entity.Attachment>', but it was NULL.");
            }
            // A NULL s_mentions column passes null to Gson, which returns null, so the row throws
            // below. The JSON text null decodes to null as well.
            String mentionsJson = cursor.isNull(mentionsIndex) ? null : cursor.getString(mentionsIndex);
            ConversationConverters mentionConverters = conversationDaoImpl.converters;
            mentionConverters.getClass();
            TypeToken mentionArrayType = new MentionArrayType();
            // MentionArrayType makes Gson build a Status.Mention array rather than a list.
            Status.Mention[] mentions = (Status.Mention[]) mentionConverters.gson.fromJson(mentionsJson, mentionArrayType.getType());
            if (mentions == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.fenbevex.tusky.entity.Status.Mention[]', but it was NULL.");
            }
            boolean showingHiddenContent = cursor.getInt(showingHiddenContentIndex) != 0;
            boolean expanded = cursor.getInt(expandedIndex) != 0;
            boolean collapsible = cursor.getInt(collapsibleIndex) != 0;
            boolean collapsed = cursor.getInt(collapsedIndex) != 0;
            String pollJson = cursor.isNull(pollIndex) ? null : cursor.getString(pollIndex);
            // This is the only nested object allowed to be null. A NULL column and the JSON text
            // null both give a null Poll without throwing.
            Poll poll = (Poll) conversationDaoImpl.converters.gson.fromJson(pollJson, Poll.class);
            // The arguments follow the ConversationLastStatus constructor order, which matches the
            // order of the s_ columns.
            ConversationLastStatus lastStatus = new ConversationLastStatus(statusId, url, inReplyToId, inReplyToAccountId, account, content, createdAt, editedAt, emojis, favouritesCount, favourited, bookmarked, sensitive, spoilerText, attachments, mentions, showingHiddenContent, expanded, collapsible, collapsed, poll);
            // The four leading entity fields come from the unprefixed columns, and lastStatus
            // carries everything else.
            conversations.add(new ConversationEntity(accountId, id, accounts, unread, lastStatus));
        }
        return conversations;
    }
}
