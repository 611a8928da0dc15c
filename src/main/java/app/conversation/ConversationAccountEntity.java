/*
 * Plain mutable holder for one participant's id, names and avatar.
 */
package app.conversation;

/**
 * An account taking part in a conversation.
 */
public class ConversationAccountEntity {
    public String id;
    public String username;
    public String displayName;
    public String avatar;
}
