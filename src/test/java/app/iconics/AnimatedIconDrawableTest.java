/*
 * Checks the draw order of AnimatedIconDrawable. Every processor's pre-draw hook runs in the order
 * added, then the icon text is drawn, then the post-draw hooks run in reverse, like nested
 * brackets. One shared list records each hook and each drawText from an overriding canvas.
 */
package app.iconics;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimatedIconDrawableTest {
    /**
     * Shared by the processors and the canvas, so a single list shows how their calls interleave.
     */
    final List<String> calls = new ArrayList<>();

    IconicsAnimationProcessor processor(String name) {
        return new IconicsAnimationProcessor() {
            @Override
            public void processPreDraw(Canvas canvas, TextPaint icon, Paint contour, Paint bg, Paint bgContour) {
                calls.add("pre " + name);
            }

            @Override
            public void processPostDraw(Canvas canvas) {
                calls.add("post " + name);
            }
        };
    }

    @Test
    public void preDrawHooksThenTheIconThenPostDrawHooksInReverse() {
        AnimatedIconDrawable drawable = new AnimatedIconDrawable(
                RuntimeEnvironment.getApplication().getResources(), null);
        // A one-character icon; any text works, since drawText is intercepted.
        drawable.icon = "\u2605";
        drawable.setBounds(0, 0, 24, 24);
        drawable.animationProcessors.add(processor("spin"));
        drawable.animationProcessors.add(processor("blink"));
        drawable.draw(new Canvas(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                calls.add("icon " + text);
            }
        });
        // One draw call draws the icon text twice, between the last pre hook and the first post
        // hook.
        assertEquals(Arrays.asList("pre spin", "pre blink", "icon \u2605", "icon \u2605", "post blink", "post spin"), calls);
    }
}
