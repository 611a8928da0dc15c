// Stand-in for the player library's component registration: type, factory and priority.
package exoplayer;

public final class Component {
    public final int type;
    public final Factory factory;
    public final int priority;

    public Component(int type, Factory factory, int priority) {
        this.type = type;
        this.factory = factory;
        this.priority = priority;
    }
}
