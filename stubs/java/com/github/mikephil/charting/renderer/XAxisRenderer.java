// Replacement for MPAndroidChart (not served here): draws the x axis line and its labels below the
// content area (subclasses change drawLabel / drawAxisLine).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Labels and the axis line always go below the content area, because the axis position and label
 * rotation that MPAndroidChart honours are not read here.
 */
public class XAxisRenderer {
    public final ViewPortHandler viewPort;
    public final XAxis axis;
    public final Transformer transformer;
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint axisLinePaint = new Paint();

    public XAxisRenderer(ViewPortHandler viewPort, XAxis axis, Transformer transformer) {
        this.viewPort = viewPort;
        this.axis = axis;
        this.transformer = transformer;
    }

    public void renderAxisLabels(Canvas canvas) {
        if (!axis.enabled) return;
        labelPaint.setColor(axis.textColor);
        labelPaint.setTextSize(axis.textSize);
        labelPaint.setTypeface(axis.typeface);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        float y = viewPort.contentRect.bottom + axis.yOffset;
        float[] p = new float[2];
        for (int i = 0; i < axis.entryCount; i++) {
            p[0] = axis.entries[i];
            transformer.pointValuesToPixel(p);
            if (p[0] < viewPort.contentRect.left - 1 || p[0] > viewPort.contentRect.right + 1) continue;
            drawLabel(canvas, axis.formattedLabel(i), p[0], y, new MPPointF(0.5f, 0f));
        }
    }

    /** Draws a label centred on x (anchor x), its top at y. */
    public void drawLabel(Canvas canvas, String text, float x, float y, MPPointF anchor) {
        Utils.drawText(canvas, text, x, y, labelPaint, anchor);
    }

    public void drawAxisLine(Canvas canvas) {
        if (!axis.enabled) return;
        axisLinePaint.setColor(axis.axisLineColor);
        axisLinePaint.setStrokeWidth(axis.axisLineWidth);
        float y = viewPort.contentRect.bottom;
        canvas.drawLine(viewPort.contentRect.left, y, viewPort.contentRect.right, y, axisLinePaint);
    }
}
