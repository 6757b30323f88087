// Replacement for MPAndroidChart (not served here): draws each data set as straight segments
// between its visible entries, filled below when the set asks for it; drawExtras() is for subclasses.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Unlike MPAndroidChart's renderer, this one stores the animator but never scales the drawn
 * entries by its phase. It draws only straight lines and fills, with no circles and no value
 * labels.
 */
public class LineChartRenderer {
    public final LineChart chart;
    public final ChartAnimator animator;
    public final ViewPortHandler viewPort;
    public final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path linePath = new Path();
    public final Path fillPath = new Path();
    /** The visible entry range of the set being drawn. */
    public final XBounds bounds = new XBounds();
    /** The canvas drawData() draws on. */
    public Canvas drawCanvas;

    /** Index range of a data set's entries inside the visible x window. */
    public static final class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(LineChart chart, LineDataSet set) {
            float low = chart.getLowestVisibleX(), high = chart.getHighestVisibleX();
            min = 0;
            max = set.entryCount() - 1;
            while (min < max && set.getEntryForIndex(min + 1).x <= low) min++;
            while (max > min && set.getEntryForIndex(max - 1).x >= high) max--;
            range = max - min;
        }
    }

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPort) {
        this.chart = chart;
        this.animator = animator;
        this.viewPort = viewPort;
    }

    public void drawData(Canvas canvas) {
        if (chart.getLineData() == null) return;
        // The data is drawn straight onto the canvas passed in, whereas MPAndroidChart draws it
        // into its own bitmap canvas and then copies that bitmap to the view's canvas.
        drawCanvas = canvas;
        for (LineDataSet set : chart.getLineData().dataSets) {
            if (set.entryCount() > 0) drawDataSet(set);
        }
    }

    /** Draws the set on drawCanvas. */
    public void drawDataSet(LineDataSet set) {
        Canvas canvas = drawCanvas;
        Transformer trans = chart.getTransformer(set.axisDependency);
        linePath.reset();
        bounds.set(chart, set);
        for (int i = bounds.min; i <= bounds.max; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == bounds.min) linePath.moveTo(e.x, e.y);
            else linePath.lineTo(e.x, e.y);
        }
        if (set.drawFilled) {
            float bottom = chart.getAxisLeft().axisMinimum;
            fillPath.reset();
            fillPath.addPath(linePath);
            fillPath.lineTo(set.getEntryForIndex(bounds.max).x, bottom);
            fillPath.lineTo(set.getEntryForIndex(bounds.min).x, bottom);
            fillPath.close();
            trans.pathValueToPixel(fillPath);
            drawFilledPath(canvas, fillPath, set.fillColor, set.fillAlpha);
        }
        trans.pathValueToPixel(linePath);
        renderPaint.setStyle(Paint.Style.STROKE);
        renderPaint.setColor(set.getColor());
        renderPaint.setStrokeWidth(set.lineWidth);
        canvas.drawPath(linePath, renderPaint);
    }

    public void drawFilledPath(Canvas canvas, Path path, int color, int alpha) {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor((alpha << 24) | (color & 0xFFFFFF));
        canvas.drawPath(path, fillPaint);
    }

    /**
     * This is empty here, while MPAndroidChart's version draws the circles at the entries.
     */
    public void drawExtras(Canvas canvas) {
    }
}
