/*
 * Keeps an unchanging snapshot of a conversation's newest post, combining the post's own data with
 * the display state the screen keeps for it. The constructor only assigns, so every argument, null
 * lists and dates included, is kept as given.
 */
package app.conversation;

import android.text.Spanned;

import com.fenbevex.tusky.entity.Attachment;
import com.fenbevex.tusky.entity.Emoji;
import com.fenbevex.tusky.entity.Poll;
import com.fenbevex.tusky.entity.Status;

import java.util.Date;
import java.util.List;

/**
 * The newest post of a conversation, as stored with it.
 */
public class ConversationLastStatus {
    public final String id;
    public final String url;
    public final String inReplyToId;
    public final String inReplyToAccountId;
    public final ConversationAccountEntity account;
    /**
     * Already a Spanned, so the content is kept as styled text rather than raw markup.
     */
    public final Spanned content;
    public final Date createdAt;
    public final Date editedAt;
    /**
     * The custom emojis of the post, a list that ConversationConverters.jsonToEmojiList decodes
     * from stored JSON.
     */
    public final List<Emoji> emojis;
    public final int favouritesCount;
    public final boolean favourited;
    public final boolean bookmarked;
    public final boolean sensitive;
    public final String spoilerText;
    public final List<Attachment> attachments;
    /**
     * An array rather than a List, the same type MentionArrayType carries for decoding.
     */
    public final Status.Mention[] mentions;
    /**
     * This flag and the three after it are display state: whether hidden content is shown, whether
     * the post is expanded, and whether it can collapse and currently is.
     */
    public final boolean showingHiddenContent;
    public final boolean expanded;
    public final boolean collapsible;
    public final boolean collapsed;
    public final Poll poll;

    public ConversationLastStatus(String id, String url, String inReplyToId, String inReplyToAccountId,
            ConversationAccountEntity account, Spanned content, Date createdAt, Date editedAt, List<Emoji> emojis,
            int favouritesCount, boolean favourited, boolean bookmarked, boolean sensitive, String spoilerText,
            List<Attachment> attachments, Status.Mention[] mentions, boolean showingHiddenContent, boolean expanded,
            boolean collapsible, boolean collapsed, Poll poll) {
        this.id = id;
        this.url = url;
        this.inReplyToId = inReplyToId;
        this.inReplyToAccountId = inReplyToAccountId;
        this.account = account;
        this.content = content;
        this.createdAt = createdAt;
        this.editedAt = editedAt;
        this.emojis = emojis;
        this.favouritesCount = favouritesCount;
        this.favourited = favourited;
        this.bookmarked = bookmarked;
        this.sensitive = sensitive;
        this.spoilerText = spoilerText;
        this.attachments = attachments;
        this.mentions = mentions;
        this.showingHiddenContent = showingHiddenContent;
        this.expanded = expanded;
        this.collapsible = collapsible;
        this.collapsed = collapsed;
        this.poll = poll;
    }
}
