/*
 * Draws an Iconics icon wrapped by a list of animation processors. Pre-draw hooks run in list
 * order before the icon is drawn, and post-draw hooks run in reverse order afterwards, so the
 * first processor wraps all the others. For processors A and B the calls are A pre, B pre, draw, B
 * post, A post.
 */
package app.iconics;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

import com.mikepenz.iconics.IconicsDrawable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class AnimatedIconDrawable extends IconicsDrawable {
    public final ArrayList<IconicsAnimationProcessor> animationProcessors = new ArrayList<>();

    public AnimatedIconDrawable(Resources resources, Resources.Theme theme) {
        super(resources, theme);
        Intrinsics.checkNotNullParameter(resources, "res");
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Iterator<IconicsAnimationProcessor> it = this.animationProcessors.iterator();
        while (it.hasNext()) {
            it.next().processPreDraw(canvas, c, f, e, d);
        }
        super.draw(canvas);
        // reversed builds a new reversed list, so the stored processor order is left unchanged.
        Iterator it2 = CollectionsKt.reversed(this.animationProcessors).iterator();
        while (it2.hasNext()) {
            ((IconicsAnimationProcessor) it2.next()).processPostDraw(canvas);
        }
    }
}
