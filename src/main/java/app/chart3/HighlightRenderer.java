/*
 * Extends MPAndroidChart's line renderer so that, after normal drawing, a dot is painted below the
 * content area under each on-screen point whose entry is a CoughsChartEntry with marked set. For
 * every non-empty data set it computes the visible entry bounds and turns them into pixel pairs.
 * It walks those pairs, maps each pixel back to a highlight and entry, and checks the flag. The
 * two paints are built lazily from providers created with the chart, and all sizes scale with the
 * system display density.
 */
package app.chart3;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

import chartentries.CoughsChartEntry;

import app.chart2.MarkerValueProvider;
import app.core.AppLazyActionRunner;
import app.display.Checks;

import kotlin.Lazy;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.renderer.LineChartRenderer;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import helpers.Paths;


public final class HighlightRenderer extends LineChartRenderer {
    public final Lazy fillPaint;
    public final float labelOffset;
    public final Lazy ringPaint;
    /**
     * 3.25 dp in pixels; at density 2.0 this is 6.5 px.
     */
    public final float dotRadius = (Resources.getSystem().getDisplayMetrics().density * 3.25f);
    public final float ringWidth = (Resources.getSystem().getDisplayMetrics().density * 1.25f);

    public HighlightRenderer(LineChart lineChart) {
        super(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler());
        // 16 dp in pixels, for example 48 px at density 3.0. It sets how far below the content
        // bottom the dots sit.
        this.labelOffset = 16.0f * Resources.getSystem().getDisplayMetrics().density;
        // Wrapped in lazyOf, so neither paint is built until drawExtras first finds a marked
        // entry.
        this.fillPaint = Paths.lazyOf(new MarkerValueProvider(lineChart, 4));
        this.ringPaint = Paths.lazyOf(new AppLazyActionRunner(18, lineChart, this));
    }

    @Override
    public final void drawExtras(Canvas canvas) {
        LineChart chart = this.chart;
        ArrayList<LineDataSet> dataSets = chart.getLineData().dataSets;
        ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPort;
        float f = viewPortHandler.contentRect.bottom;
        Checks.checkExpression(dataSets, "dataSets");
        for (LineDataSet dataSet : dataSets) {
            // Empty sets are skipped, so the bounds and transform only see sets with entries.
            if (!(dataSet.entryCount() == 0)) {
                LineChartRenderer.XBounds bounds = this.bounds;
                // Narrows the entries to the index range visible for this set on the chart.
                bounds.set(chart, dataSet);
                Transformer transformer = chart.getTransformer(dataSet.axisDependency);
                this.animator.getClass();
                // positions is a flat array of x,y pixel pairs, which is why the loop steps by two
                // and reads i and i+1.
                float[] positions = transformer.transformValues(dataSet, bounds.min, bounds.max);
                for (int i = 0; i < positions.length; i += 2) {
                    float f2 = positions[i];
                    float f3 = positions[i + 1];
                    // The scan of this set stops at the first point past the right edge, while
                    // points left of the left edge are only skipped.
                    if (!viewPortHandler.isInBoundsRight(f2)) {
                        break;
                    }
                    if (viewPortHandler.isInBoundsLeft(f2)) {
                        boolean z = chart instanceof LineChart;
                        LineChart baseChart = z ? (LineChart) chart : null;
                        // The pixel pair is mapped back to a highlight and then to its entry. A
                        // miss at either step leaves entry null and draws nothing.
                        Highlight selection = baseChart != null ? baseChart.highlightAt(f2, f3) : null;
                        Entry entry = selection != null ? baseChart.getLineData().entryFor(selection) : null;
                        if (entry != null) {
                            CoughsChartEntry coughsChartEntry = entry instanceof CoughsChartEntry ? (CoughsChartEntry) entry : null;
                            // Entries of any other type count as unmarked.
                            if (coughsChartEntry != null ? coughsChartEntry.marked : false) {
                                Paint fillPaint = (Paint) this.fillPaint.getValue();
                                Paint ringPaint = (Paint) this.ringPaint.getValue();
                                // The dot's x is the point's x plus 2 minus textBounds.left. Its y
                                // is the content bottom plus labelOffset plus the font's ascent
                                // height. With a bottom of 600, a labelOffset of 48 and an ascent
                                // of -30, the centre y is 678.
                                float f4 = 2.0f - Utils.textBounds.left;
                                float f5 = -Utils.fontMetrics.ascent;
                                float f6 = this.labelOffset + f5;
                                float f7 = f4 + f2;
                                float f8 = f6 + f;
                                float dotRadius = this.dotRadius;
                                // Both circles share a centre and a radius, and the second paint
                                // is drawn over the first.
                                canvas.drawCircle(f7, f8, dotRadius, fillPaint);
                                canvas.drawCircle(f7, f8, dotRadius, ringPaint);
                            }
                        }
                    }
                }
            }
        }
    }
}
