/*
 * Holds one stored conversation for a local account: its participants, whether it is unread and
 * its newest post, all set once by the constructor.
 */
package app.conversation;

import java.util.List;

/**
 * One conversation of an account: its people, read state and last post.
 */
public class ConversationEntity {
    /**
     * The local account row it belongs to, which ConversationDao uses to delete or page
     * conversations per account.
     */
    public final long accountId;
    public final String id;
    public final List<ConversationAccountEntity> accounts;
    public final boolean unread;
    public final ConversationLastStatus lastStatus;

    public ConversationEntity(long accountId, String id, List<ConversationAccountEntity> accounts, boolean unread, ConversationLastStatus lastStatus) {
        this.accountId = accountId;
        this.id = id;
        this.accounts = accounts;
        this.unread = unread;
        this.lastStatus = lastStatus;
    }
}
