/*
 * Builds a session key from 12 random bytes. Base64 of 12 bytes is always 16 characters, with no
 * padding and no line break.
 */
package app.player;

import android.util.Base64;

/**
 * Supplies new session keys: 12 random bytes as URL-safe Base64.
 */
public final class SessionIdGenerator {
    public Object get() {
        byte[] bytes = new byte[12];
        PlaybackTracker.RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
