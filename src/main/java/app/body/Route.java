package app.body;

/**
 * The route a request took.
 */
public final class Route {
}
