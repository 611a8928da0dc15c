// Stand-in for Iconics' IconicsDrawable: draws its icon glyph over a background, with optional contours.
package com.mikepenz.iconics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public class IconicsDrawable extends Drawable {
    /** The icon, background, background contour and icon contour brushes. */
    public final TextPaint c = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint e = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint d = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint f = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The icon's glyph. */
    public String icon = "";

    /**
     * Both arguments go unused here, whereas Iconics resolves sizes and colors through them.
     */
    public IconicsDrawable(Resources resources, Resources.Theme theme) {
        e.setColor(0);
        d.setColor(0);
        d.setStyle(Paint.Style.STROKE);
        f.setColor(0);
        f.setStyle(Paint.Style.STROKE);
        f.setTextAlign(Paint.Align.CENTER);
        c.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, e);
        canvas.drawRect(bounds, d);
        c.setTextSize(bounds.height());
        float y = bounds.exactCenterY() - (c.descent() + c.ascent()) / 2;
        canvas.drawText(icon, bounds.exactCenterX(), y, c);
        f.setTextSize(bounds.height());
        canvas.drawText(icon, bounds.exactCenterX(), y, f);
    }

    @Override
    public void setAlpha(int alpha) {
        c.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        c.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
