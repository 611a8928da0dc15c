/*
 * Mutable attachment record with public id, URL and description fields.
 */
package com.fenbevex.tusky.entity;

/**
 * A media file attached to a post.
 */
public class Attachment {
    public String id;
    public String url;
    public String description;
}
