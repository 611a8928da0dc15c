package app.conversation.db;

/**
 * The author of a saved toot.
 */
public final class TootAuthorEntity {
}
