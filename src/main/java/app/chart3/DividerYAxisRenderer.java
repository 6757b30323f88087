/*
 * Draws the left y-axis labels of a line chart shifted left by dividerSize, with a white tick of
 * that length ending at the content area's left edge beside each label. The labels and ticks are
 * drawn in one loop over the axis entries. The loop honours the axis flags that hide the bottom or
 * top label.
 */
package app.chart3;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.coughtracker.R;
import com.github.mikephil.charting.charts.LineChart;

import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.renderer.YAxisRenderer;

import com.github.mikephil.charting.utils.ViewPortHandler;

public final class DividerYAxisRenderer extends YAxisRenderer {
    public final float dividerSize;
    public final Paint dividerPaint;

    public DividerYAxisRenderer(LineChart lineChart, float f) {
        super(lineChart.getViewPortHandler(), lineChart.getAxisLeft(), lineChart.getTransformer(1));
        this.dividerSize = f;
        Paint paint = new Paint();
        this.dividerPaint = paint;
        paint.setColor(-1);
        paint.setStrokeWidth(lineChart.getResources().getDimension(R.dimen.divider_size));
    }

    @Override
    public final void drawYLabels(Canvas canvas, float f, float[] fArr, float f2) {
        YAxis axis = this.axis;
        // Hiding the bottom label starts the loop at 1, and hiding the top label drops the last
        // index. With 5 entries and both flags off, labels 1 to 3 are drawn.
        int i = axis.drawBottomLabel ? 0 : 1;
        int i2 = axis.entryCount;
        if (!axis.drawTopLabel) {
            i2--;
        }
        while (i < i2) {
            String label = this.axis.formattedLabel(i);
            // fArr holds x,y pairs per entry, so entry i's y is at index 2i+1.
            float f3 = fArr[(i * 2) + 1];
            float f4 = f + 0;
            float f5 = this.dividerSize;
            if (canvas != null) {
                // The text is placed dividerSize left of the anchor x f. f2 shifts the baseline so
                // the text is vertically centred on the tick.
                canvas.drawText(label, f4 - f5, f3 + f2, this.labelPaint);
            }
            if (canvas != null) {
                float f6 = ((ViewPortHandler) this.viewPort).contentRect.left;
                // The tick runs from dividerSize left of the content edge to the edge at the
                // label's y. For a left edge of 40 and a dividerSize of 8, it runs from x 32 to
                // 40.
                canvas.drawLine(f6 - f5, f3, f6, f3, this.dividerPaint);
            }
            i++;
        }
    }
}
