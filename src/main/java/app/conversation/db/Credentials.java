package app.conversation.db;

/**
 * One account the user is logged in with: its server, token and settings.
 */
public class Credentials {
    public String domain;
    public String accessToken;
    public String username;
    /** The notification types shown for this account, as encoded by data.TypeSetCodec. */
    public String notificationTypes;
}
