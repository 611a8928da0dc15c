// Stand-in for the player library's component factory.
package exoplayer;

public final class Factory {
    public Factory(int kind) {
    }
}
