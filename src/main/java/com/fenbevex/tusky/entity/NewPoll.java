/*
 * Mutable draft poll: option texts, lifetime in expiresIn, and multiple-choice flag.
 */
package com.fenbevex.tusky.entity;

import java.util.List;

/**
 * A poll being composed: its options, how long it runs, and whether several may be chosen.
 */
public class NewPoll {
    public List<String> options;
    public int expiresIn;
    public boolean multiple;
}
