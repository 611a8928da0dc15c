package data;

/** Whether a page load is running, done or failed. */
public enum Status {
    RUNNING,
    SUCCESS,
    FAILED
}
