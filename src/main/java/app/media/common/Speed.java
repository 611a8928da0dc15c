/*
 * Stores one speed factor. KEY_SPEED is its Bundle key, and Speed() delegates to the float
 * constructor with 1.0f.
 */
package app.media.common;

/**
 * A playback speed; the no-argument form is normal speed.
 */
public final class Speed implements Bundleable {
    public static final String KEY_SPEED = "speed";
    public final float speed;

    public Speed() {
        this(1.0f);
    }

    public Speed(float speed) {
        this.speed = speed;
    }
}
