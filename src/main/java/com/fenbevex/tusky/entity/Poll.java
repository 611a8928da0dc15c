/*
 * Mutable poll record: server id, multiple-choice flag and total vote count.
 */
package com.fenbevex.tusky.entity;

/**
 * A poll attached to a post.
 */
public class Poll {
    public String id;
    public boolean multiple;
    public int votesCount;
}
