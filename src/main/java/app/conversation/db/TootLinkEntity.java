package app.conversation.db;

/**
 * A link between a saved toot and another post.
 */
public final class TootLinkEntity {
}
