/*
 * Holds only shared key constants; the private constructor prevents instances.
 */
package app.media.common;

/**
 * Bundle keys shared by the option values.
 */
public final class Options {
    /** Holds 1 when the bundle carries an enabled speed option. */
    public static final String KEY_ENABLED = "enabled";

    private Options() {
    }
}
