/*
 * Mutable holder of an author entity and two TootLinkEntity fields, link and reblogLink.
 */
package app.conversation.db;

public final class TootWithRelations {
    public TootAuthorEntity author;
    public TootLinkEntity link;
    public TootLinkEntity reblogLink;
}
