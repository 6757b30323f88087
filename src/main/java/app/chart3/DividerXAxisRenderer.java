/*
 * Replaces MPAndroidChart's x-axis drawing for a line chart. Each label is pushed down by
 * dividerSize, and a short tick is drawn below the content area at the label's x. The axis line
 * moves to the top edge of the content area, and it is drawn only after borderPaint has been
 * assigned from outside; until then drawAxisLine draws nothing.
 */
package app.chart3;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.coughtracker.R;
import com.github.mikephil.charting.charts.LineChart;

import com.github.mikephil.charting.renderer.XAxisRenderer;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class DividerXAxisRenderer extends XAxisRenderer {
    public final float dividerSize;
    public Paint borderPaint;
    public final Paint dividerPaint;

    public DividerXAxisRenderer(LineChart lineChart, float f) {
        super(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(1));
        this.dividerSize = f;
        Paint paint = new Paint();
        this.dividerPaint = paint;
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        paint.setColor(-1);
        paint.setStrokeWidth(lineChart.getResources().getDimension(R.dimen.divider_size));
    }

    @Override
    public final void drawLabel(Canvas canvas, String str, float f, float f2, MPPointF anchor) {
        // The label sits dividerSize lower than the library would place it, which leaves room for
        // the tick above it.
        Utils.drawText(canvas, str, f, f2 + this.dividerSize, this.labelPaint, anchor);
        float f3 = ((ViewPortHandler) this.viewPort).contentRect.bottom;
        // The tick spans the same dividerSize gap. With a content bottom of 500 and a dividerSize
        // of 8, the line runs from y 500 to 508 at the label's x.
        canvas.drawLine(f, f3, f, f3 + this.dividerSize, this.dividerPaint);
    }

    @Override
    public final void drawAxisLine(Canvas canvas) {
        Paint paint = this.borderPaint;
        // borderPaint starts null, so the axis line stays hidden until a paint is assigned.
        if (paint == null || canvas == null) {
            return;
        }
        ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPort;
        canvas.drawLine(viewPortHandler.contentRect.left, viewPortHandler.contentRect.top, viewPortHandler.contentRect.right, viewPortHandler.contentRect.top, paint);
    }
}
