// Replacement for MPAndroidChart's LineChart (not served here), written from the app's calls: a
// View that draws its line data with axes, grid, labels and legend through replaceable renderers,
// shows a window of the x range that a horizontal drag moves, and selects the entry nearest a tap
// (listener and marker). Member names are the ones the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final ChartAnimator animator = new ChartAnimator();
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftTransformer);
    private YAxisRenderer leftAxisRenderer = new YAxisRenderer(viewPortHandler, axisLeft, leftTransformer);
    private LineChartRenderer renderer = new LineChartRenderer(this, animator, viewPortHandler);
    private LineChartRenderer triggerRenderer;
    private LineData data;
    private IMarker marker;
    private OnChartValueSelectedListener selectedListener;
    private OnChartGestureListener gestureListener;
    private Highlight[] highlighted;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float endDragOffsetX;
    private boolean dragEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum;
    private float lowestVisibleX;
    private float lastTouchX;
    private boolean dragged;
    // Two flags of the original chart that the app writes (y0 while setting the chart up, Q when
    // it is detached); this replacement's drawing and touch handling do not depend on them.
    public boolean y0 = true;
    public boolean Q;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, context.getResources().getDisplayMetrics());
        xAxis.textSize = sp;
        axisLeft.textSize = sp;
        axisRight.textSize = sp;
        legend.textSize = sp;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    /** 1 = left axis, 2 = right axis. */
    public Transformer getTransformer(int axisDependency) {
        return axisDependency == YAxis.RIGHT ? rightTransformer : leftTransformer;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        lowestVisibleX = Float.NaN;
        invalidate();
    }

    /**
     * Ignored here, as are setPinchZoom and setDoubleTapToZoomEnabled; in MPAndroidChart these
     * switch on pinch and double-tap zooming, which this view never does.
     */
    public void setScaleEnabled(boolean enabled) {
        // Scaling is not offered: the visible range is set by the app.
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setExtraLeftOffset(float dp) {
        extraLeft = dp(dp);
    }

    public void setExtraTopOffset(float dp) {
        extraTop = dp(dp);
    }

    public void setExtraRightOffset(float dp) {
        extraRight = dp(dp);
    }

    public void setExtraBottomOffset(float dp) {
        extraBottom = dp(dp);
    }

    public void setEndDragOffsetX(float dp) {
        endDragOffsetX = dp(dp);
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        leftAxisRenderer = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void setCharRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
    }

    /** A second renderer whose drawExtras() runs after the data is drawn. */
    public void setChartTriggerRender(LineChartRenderer renderer) {
        triggerRenderer = renderer;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    public void setLastHighlighted(Highlight[] highlights) {
        highlighted = highlights;
    }

    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights;
        invalidate();
    }

    public float getLowestVisibleX() {
        return Float.isNaN(lowestVisibleX) ? xAxis.axisMinimum : lowestVisibleX;
    }

    public float getHighestVisibleX() {
        return Math.min(xAxis.axisMaximum, getLowestVisibleX() + visibleRange());
    }

    /** Shows the window starting at x. */
    public void moveViewToX(float x) {
        lowestVisibleX = clampLowest(x);
        invalidate();
    }

    /** The entry drawn nearest to the pixel x (within the visible window), or null. */
    public Highlight highlightAt(float x, float y) {
        if (data == null || data.dataSets.isEmpty()) return null;
        // Only the first data set is searched, whereas MPAndroidChart's highlighter looks through
        // the entries of all data sets.
        LineDataSet set = data.dataSets.get(0);
        float value = getTransformer(set.axisDependency).pixelToValue(x, y)[0];
        int i = set.indexNearest(value);
        if (i < 0) return null;
        Entry e = set.getEntryForIndex(i);
        return new Highlight(e.x, e.y, 0);
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float visibleRange() {
        float full = xAxis.axisMaximum - xAxis.axisMinimum;
        return Math.max(Math.min(full, visibleXRangeMaximum), Math.min(visibleXRangeMinimum, full));
    }

    /** The window may be dragged endDragOffsetX pixels past the last value. */
    private float clampLowest(float x) {
        float valuePerPixel = visibleRange() / Math.max(viewPortHandler.contentRect.width(), 1f);
        float max = xAxis.axisMaximum - visibleRange() + endDragOffsetX * valuePerPixel;
        return Math.max(xAxis.axisMinimum, Math.min(x, max));
    }

    private void calculateRanges() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.dataSets) {
                for (Entry e : set.entries) {
                    minX = Math.min(minX, e.x);
                    maxX = Math.max(maxX, e.x);
                    minY = Math.min(minY, e.y);
                    maxY = Math.max(maxY, e.y);
                }
            }
        }
        if (minX > maxX) {
            minX = 0f;
            maxX = 1f;
            minY = 0f;
            maxY = 1f;
        }
        xAxis.calculate(minX, maxX);
        axisLeft.calculate(minY, maxY);
        axisRight.calculate(minY, maxY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calculateRanges();
        Paint measure = new Paint();
        measure.setTextSize(axisLeft.textSize);
        float labelHeight = measure.descent() - measure.ascent();
        axisLeft.computeEntries(Math.max(axisLeft.axisMinimum, 0f), axisLeft.axisMaximum);
        float labelWidth = 0f;
        for (int i = 0; i < axisLeft.entryCount; i++) labelWidth = Math.max(labelWidth, measure.measureText(axisLeft.formattedLabel(i)));
        float left = extraLeft + (axisLeft.enabled ? labelWidth + axisLeft.xOffset * 2 : 0f);
        float bottom = extraBottom + (xAxis.enabled ? labelHeight + xAxis.yOffset : 0f)
                + (legend.enabled && legend.entries.length > 0 ? labelHeight : 0f);
        float top = extraTop + labelHeight / 2f;
        viewPortHandler.setChartDimens(getWidth(), getHeight(), left, top, extraRight, bottom);
        if (Float.isNaN(lowestVisibleX)) lowestVisibleX = xAxis.axisMinimum;
        lowestVisibleX = clampLowest(lowestVisibleX);
        float from = lowestVisibleX, to = lowestVisibleX + visibleRange();
        leftTransformer.prepare(from, to, axisLeft.axisMinimum, axisLeft.axisMaximum);
        rightTransformer.prepare(from, to, axisRight.axisMinimum, axisRight.axisMaximum);
        xAxis.computeEntries(from, to);

        // Only the left y axis gets grid lines and labels; the right axis, the description text
        // and limit lines are never drawn, whereas MPAndroidChart draws each of these when
        // enabled.
        leftAxisRenderer.renderGridLines(canvas);
        int save = canvas.save();
        canvas.clipRect(viewPortHandler.contentRect.left, 0, viewPortHandler.contentRect.right, getHeight());
        renderer.drawData(canvas);
        canvas.restoreToCount(save);
        xAxisRenderer.drawAxisLine(canvas);
        xAxisRenderer.renderAxisLabels(canvas);
        leftAxisRenderer.renderAxisLabels(canvas);
        renderer.drawExtras(canvas);
        if (triggerRenderer != null) triggerRenderer.drawExtras(canvas);
        drawLegend(canvas, labelHeight);
        drawMarkers(canvas);
    }

    private void drawLegend(Canvas canvas, float labelHeight) {
        if (!legend.enabled || legend.entries.length == 0) return;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(legend.textSize);
        p.setTypeface(legend.typeface);
        float x = viewPortHandler.contentRect.left + legend.xOffset;
        float y = getHeight() - legend.yOffset;
        // Every entry gets a filled square; the entry's form, formSize and formLineWidth and the
        // legend's alignment are ignored, unlike MPAndroidChart, which draws the chosen form shape
        // where the alignment puts the legend.
        for (LegendEntry e : legend.entries) {
            p.setColor(0xFF000000 | e.formColor);
            float size = labelHeight / 2f;
            canvas.drawRect(x, y - size * 1.5f, x + size, y - size / 2f, p);
            x += size * 1.5f;
            p.setColor(legend.textColor);
            canvas.drawText(e.label, x, y - p.descent(), p);
            x += p.measureText(e.label) + size * 2;
        }
    }

    private void drawMarkers(Canvas canvas) {
        if (marker == null || highlighted == null || data == null) return;
        for (Highlight h : highlighted) {
            Entry e = data.entryFor(h);
            if (e == null) continue;
            float[] p = {e.x, e.y};
            getTransformer(YAxis.LEFT).pointValuesToPixel(p);
            // Only the x bounds are checked, whereas MPAndroidChart skips a marker whose point
            // lies outside the content area in either direction.
            if (!viewPortHandler.isInBoundsLeft(p[0]) || !viewPortHandler.isInBoundsRight(p[0])) continue;
            h.drawX = p[0];
            h.drawY = p[1];
            marker.refreshContent(e, h);
            marker.draw(canvas, p[0], p[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                dragged = false;
                return true;
            // A drag moves the window with no fling afterwards, and pinches are not handled;
            // MPAndroidChart also decelerates after a fling, zooms, and calls onChartGestureStart
            // and other gesture callbacks that are never called here.
            case MotionEvent.ACTION_MOVE: {
                float dX = event.getX() - lastTouchX;
                if (!dragEnabled || (!dragged && Math.abs(dX) < dp(4))) return true;
                dragged = true;
                lastTouchX = event.getX();
                float valuePerPixel = visibleRange() / Math.max(viewPortHandler.contentRect.width(), 1f);
                moveViewToX(getLowestVisibleX() - dX * valuePerPixel);
                if (gestureListener != null) gestureListener.onChartTranslate(event, dX, 0f);
                return true;
            }
            case MotionEvent.ACTION_UP:
                // A tap on the value already selected selects it again here, whereas
                // MPAndroidChart clears the selection on such a second tap.
                if (!dragged) {
                    Highlight h = highlightAt(event.getX(), event.getY());
                    highlightValues(h == null ? null : new Highlight[]{h});
                    if (selectedListener != null) {
                        if (h == null) selectedListener.onNothingSelected();
                        else selectedListener.onValueSelected(data.entryFor(h), h);
                    }
                }
                if (gestureListener != null) gestureListener.onChartGestureEnd(event);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
