// Replacement for MPAndroidChart (not served here): dp to pixels, text drawing with an anchor, and
// the bounds of the last text drawn (textBounds, fontMetrics), which renderers read.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {
    public static final Rect textBounds = new Rect();
    public static final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Draws text with its anchor point (fractions of its width and height) at x, y. */
    public static void drawText(Canvas canvas, String text, float x, float y, Paint paint, MPPointF anchor) {
        if (text == null) return;
        paint.getTextBounds(text, 0, text.length(), textBounds);
        paint.getFontMetrics(fontMetrics);
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float height = fontMetrics.descent - fontMetrics.ascent;
        float drawX = x - textBounds.left - textBounds.width() * anchor.x;
        float drawY = y - fontMetrics.ascent - height * anchor.y;
        canvas.drawText(text, drawX, drawY, paint);
        paint.setTextAlign(align);
    }
}
