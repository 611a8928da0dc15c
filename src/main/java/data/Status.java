package data;

/** Whether a page load is running or failed. */
public enum Status {
    RUNNING,
    FAILED
}
