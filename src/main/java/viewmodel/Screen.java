package viewmodel;

/** The steps of the form: filling it in, then done. */
public enum Screen {
    Form,
    Done
}
