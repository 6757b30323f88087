/*
 * Supplies one marker value per instance, chosen by kind, from the chart's resources and context;
 * CoughMarkerView wraps one instance per kind in a Lazy. invoke routes kinds 0 and 1 to invoke_2,
 * reads the suffix string for kind 2, and builds a Paint for every other kind.
 */
package app.chart2;

import android.graphics.Paint;

import com.coughtracker.R;
import com.github.mikephil.charting.charts.LineChart;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// kind 0: badge width, 1: count accent color, 2: count suffix, 3: badge paint
public final class MarkerValueProvider extends Lambda implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public final LineChart chart;

  public MarkerValueProvider(LineChart chart, int kind) {
    super(0);
    this.kind = kind;
    this.chart = chart;
  }

  @Override
  public final Object invoke() {
    Object result;

    int kind = this.kind;
    LineChart chart = this.chart;
    switch (kind) {
      case 0 /* 0x0 */: return invoke_2();
      case 1 /* 0x1 */: return invoke_2();
      // checkNotNullExpressionValue throws if the string lookup yields null.
      case 2 /* 0x2 */: result = chart.getResources().getString(R.string.coughs_chart_marker_suffix);
        Intrinsics.checkNotNullExpressionValue(result, "chart.resources.getStrin\u2026ughs_chart_marker_suffix)");return result;
      case 3: return createPaint();
      default: return createPaint();
    }
  }

  public final Integer invoke_2() {
    int kind = this.kind;
    LineChart chart = this.chart;
    switch (kind) {
      case 0 /* 0x0 */: return chart.getResources().getDimensionPixelOffset(R.dimen.md_half_dimen);

      // Any kind other than 0 resolves parisDaisy, so kind 1 gets the accent color here.
      default: return i2.j_2.getColor(chart.getContext(), R.color.parisDaisy);
    }
  }

  public final Paint createPaint() {
    int kind = this.kind;
    LineChart chart = this.chart;
    Paint it;
    switch (kind) {
      // Flag 1 is Paint.ANTI_ALIAS_FLAG; kinds other than 3 reaching this switch get a plain fill
      // paint in resolutionBlue.
      case 3: it = new Paint(1);
        it.setColor(i2.j_2.getColor(chart.getContext(), R.color.parisDaisy));return it;
      default: it = new Paint();
        it.setStyle(Paint.Style.FILL);
        it.setColor(i2.j_2.getColor(chart.getContext(), R.color.resolutionBlue));return it;
    }
  }

}
