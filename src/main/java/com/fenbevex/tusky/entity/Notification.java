/*
 * TypeSetCodec stores these constant names, so renaming one makes saved strings fail to decode.
 */
package com.fenbevex.tusky.entity;

/**
 * A notification of the server.
 */
public final class Notification {
    /** What the notification is about. */
    public enum Type {
        MENTION, REBLOG, FAVOURITE, FOLLOW, POLL
    }
}
