// Stand-in for the player library's component provider hook.
package mediautil;

public final class Extractors {
    private Extractors() {
    }

    /** Registers its components into the registry it is given. */
    public interface Provider {
        void registerComponents(Object registry);
    }
}
