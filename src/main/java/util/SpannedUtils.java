/*
 * A static helper class with no instances, for trimming styled text.
 */
package util;

import android.text.Spanned;

/**
 * Helpers for styled text.
 */
public final class SpannedUtils {
    private SpannedUtils() {
    }

    /** The text without leading and trailing whitespace, spans kept. */
    public static Spanned trim(Spanned text) {
        int start = 0;
        int end = text.length();
        // Uses Character.isWhitespace at both ends: "  hi " gives start 2 and end 4, which yields
        // "hi". Text that is all whitespace gives an empty result.
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return (Spanned) text.subSequence(start, end);
    }
}
