// Stand-in for the player library's PositionHolder: the position an extractor asks to seek to.
package extractors;

public final class PositionHolder {
}
