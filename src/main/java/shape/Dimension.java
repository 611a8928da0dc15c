/*
 * A size that resolves to its stored value; resolve ignores the bounds, and subclasses override it
 * to depend on them.
 */
package shape;

import android.graphics.RectF;

/**
 * A size in plain units, the same whatever the bounds.
 */
public class Dimension {
    protected final float value;

    public Dimension(float value) {
        this.value = value;
    }

    /** The size within bounds. */
    public float resolve(RectF bounds) {
        return value;
    }
}
