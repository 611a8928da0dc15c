// Stand-in for the player library's component factory: which kind of component it makes.
package exoplayer;

public final class Factory {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }
}
