// Replacement for MPAndroidChart (not served here): draws a y axis' grid lines, line and labels
// (subclasses change drawYLabels).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Labels are always right-aligned to the left of the content area, even for a right axis, whereas
 * MPAndroidChart places them by the axis' side and label position.
 */
public class YAxisRenderer {
    public final ViewPortHandler viewPort;
    public final YAxis axis;
    public final Transformer transformer;
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint();

    public YAxisRenderer(ViewPortHandler viewPort, YAxis axis, Transformer transformer) {
        this.viewPort = viewPort;
        this.axis = axis;
        this.transformer = transformer;
    }

    /** The labels' x,y pixel pairs. */
    private float[] positions() {
        float[] p = new float[axis.entryCount * 2];
        for (int i = 0; i < axis.entryCount; i++) p[2 * i + 1] = axis.entries[i];
        transformer.pointValuesToPixel(p);
        return p;
    }

    public void renderGridLines(Canvas canvas) {
        if (!axis.enabled) return;
        gridPaint.setColor(axis.gridColor);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setPathEffect(axis.gridDashPathEffect);
        float[] p = positions();
        for (int i = 1; i < p.length; i += 2) {
            canvas.drawLine(viewPort.contentRect.left, p[i], viewPort.contentRect.right, p[i], gridPaint);
        }
    }

    public void renderAxisLabels(Canvas canvas) {
        if (!axis.enabled) return;
        labelPaint.setColor(axis.textColor);
        labelPaint.setTextSize(axis.textSize);
        labelPaint.setTypeface(axis.typeface);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        float offset = (labelPaint.descent() - labelPaint.ascent()) / 2f - labelPaint.descent();
        drawYLabels(canvas, viewPort.contentRect.left - axis.xOffset, positions(), offset);
    }

    /** Draws the labels right-aligned at x = fixedPosition, each at its y (positions[2i+1]) plus offset. */
    public void drawYLabels(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        int from = axis.drawBottomLabel ? 0 : 1;
        int to = axis.drawTopLabel ? axis.entryCount : axis.entryCount - 1;
        for (int i = from; i < to; i++) {
            canvas.drawText(axis.formattedLabel(i), fixedPosition, positions[2 * i + 1] + offset, labelPaint);
        }
    }
}
