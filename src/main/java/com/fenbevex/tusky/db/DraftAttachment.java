package com.fenbevex.tusky.db;

/**
 * One media attachment of a saved draft.
 */
public class DraftAttachment {
}
