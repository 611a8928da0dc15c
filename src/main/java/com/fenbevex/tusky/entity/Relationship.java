/*
 * Holds only the muting flag from the server's relationship answer, publicly mutable.
 */
package com.fenbevex.tusky.entity;

/**
 * The user's relationship to an account, as the server answers it.
 */
public final class Relationship {
    public boolean muting;
}
