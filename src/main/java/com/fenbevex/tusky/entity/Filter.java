package com.fenbevex.tusky.entity;

/**
 * A content filter of the account.
 */
public class Filter {
}
