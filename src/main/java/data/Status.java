/*
 * Three-state progress marker held by NetworkState for paged loads.
 */
package data;

/** Whether a page load is running, succeeded or failed. */
public enum Status {
    RUNNING,
    SUCCESS,
    FAILED
}
