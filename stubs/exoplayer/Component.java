// Stand-in for the player library's component registration: a component and its priority.
package exoplayer;

public final class Component {
    public final int priority;

    public Component(int type, Factory factory, int priority) {
        this.priority = priority;
    }
}
