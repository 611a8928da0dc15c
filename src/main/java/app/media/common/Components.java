/*
 * Registry keeps components in the order register is called. Because it appends to an ArrayList,
 * the same component registered twice appears twice.
 */
package app.media.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The player components that providers register.
 */
public final class Components {
    private Components() {
    }

    public static final class Registry {
        public final List<exoplayer.Component> components = new ArrayList<>();

        public void register(exoplayer.Component component) {
            components.add(component);
        }
    }
}
