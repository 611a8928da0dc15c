/*
 * Reuses Dimension's stored value as a fraction and scales it by the bounds each time resolve is
 * called.
 */
package shape;

import android.graphics.RectF;

/**
 * A size as a fraction of the bounds' shorter side.
 */
public final class ScaledDimension extends Dimension {
    public ScaledDimension(float fraction) {
        super(fraction);
    }

    @Override
    public float resolve(RectF bounds) {
        // A fraction of 0.5 in bounds of 200 by 100 resolves to 50.
        return value * Math.min(bounds.width(), bounds.height());
    }
}
