// Stand-in for Iconics' IconicsAnimationProcessor: hooks an animation runs before and after its icon is drawn.
package com.mikepenz.iconics.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Iconics hands these hooks IconicsBrush wrappers, while this stub passes the bare paints.
 */
public abstract class IconicsAnimationProcessor {
    /** Before the icon is drawn: may change the canvas and the brushes. */
    public void processPreDraw(Canvas canvas, TextPaint iconBrush, Paint iconContourBrush,
                               Paint backgroundBrush, Paint backgroundContourBrush) {
    }

    /** After the icon is drawn: undoes what processPreDraw changed. */
    public void processPostDraw(Canvas canvas) {
    }
}
