/*
 * Plain mutable record of one login: its row id, server domain, access token, username, whether it
 * is the active account, and its encoded notification types.
 */
package app.conversation.db;

/**
 * One account the user is logged in with: its server, token and settings.
 */
public class Credentials {
    /** The account's row id in AccountEntity. */
    public long id;
    public String domain;
    public String accessToken;
    public boolean isActive;
    public String username;
    /** The notification types shown for this account, as encoded by data.TypeSetCodec. */
    public String notificationTypes;
}
