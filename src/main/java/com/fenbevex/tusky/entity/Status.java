/*
 * Mutable post record with an id and HTML content, plus the nested Mention and Visibility types;
 * Visibility maps to and from stored numbers.
 */
package com.fenbevex.tusky.entity;

/**
 * A post on the server.
 */
public class Status {
    public String id;
    /** The post's text, as HTML. */
    public String content;

    public String getId() {
        return id;
    }

    /** An account named in a post. */
    public static class Mention {
        public String id;
        public String url;
        public String username;
    }

    /** Who may see a post; stored as its number. */
    public enum Visibility {
        UNKNOWN(0), PUBLIC(1), UNLISTED(2), PRIVATE(3), DIRECT(4);

        public final int num;

        Visibility(int num) {
            this.num = num;
        }

        /** The visibility stored as num; UNKNOWN for a number no visibility has. */
        public static Visibility byNum(int num) {
            // Linear scan over values(): byNum(3) gives PRIVATE, while byNum(7) falls through to
            // UNKNOWN. Since num is what gets stored, renumbering a constant changes what saved
            // rows mean.
            for (Visibility visibility : values()) {
                if (visibility.num == num) {
                    return visibility;
                }
            }
            return UNKNOWN;
        }
    }
}
