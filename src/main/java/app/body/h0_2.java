package app.body;

/**
 * The route a request took.
 */
public final class h0_2 {
}
