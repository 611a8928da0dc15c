package com.fenbevex.tusky.entity;

/**
 * A status the server has deleted.
 */
public class DeletedStatus {
}
