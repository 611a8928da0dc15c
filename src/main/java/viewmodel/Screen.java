/*
 * The navigation target that FeedViewModel exposes, with a single value.
 */
package viewmodel;

/** The form's last step: done. */
public enum Screen {
    Done
}
