/*
 * Shows a marker for a cough entry on a LineChart. refreshContent fills the count and date texts
 * from the entry's CoughMarkerData, then measures and lays out the view. draw then places the view
 * above the touched point, kept inside the chart's bounds, and paints a triangular badge at the
 * top of the content area. Sizes, colors, the suffix text and the badge paint are read through
 * Lazy holders built from MarkerValueProvider kinds. The badge Path is reset and rebuilt on every
 * draw, and draw relies on the size fixed by refreshContent's layout.
 */
package app.chart2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.injection.EnumUtils;

import chartdata.CoughMarkerData;

import com.coughtracker.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import renlevik.ProviderFactory;

import java.util.LinkedHashMap;

import kotlin.Lazy;

import util.Paths;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;


public final class CoughMarkerView extends MarkerView {
  public final Lazy badgePaintValue;

  public final Lazy badgePathValue;

  public final Lazy badgeWidthValue;

  public final TextView coughCountView;

  public final TextView dateView;

  public final Lazy countSuffixValue;

  public final Lazy accentColorValue;

  private final int getCountAccentColor() {
    return ((Number) accentColorValue.getValue()).intValue();
  }

  private final String getCountSuffix() {
    return (String) countSuffixValue.getValue();
  }

  private final int getBadgeWidth() {
    return ((Number) badgeWidthValue.getValue()).intValue();
  }

  private final Paint getMMarkerBadgePaint() {
    return (Paint) badgePaintValue.getValue();
  }

  private final Path getMMarkerBadgePath() {
    return (Path) badgePathValue.getValue();
  }

  public CoughMarkerView(@NotNull LineChart chart) {
    super(chart.getContext(), R.layout.layout_cough_marker);

    new LinkedHashMap();
    View it = findViewById(R.id.tvPositiveLiveChartMarkerCoughCount);
    Intrinsics.checkNotNullExpressionValue(it, "findViewById(R.id.tvPosi\u2026iveChartMarkerCoughCount)");
    coughCountView = (TextView) it;
    it = findViewById(R.id.tvPositiveLiveChartMarkerDate);
    Intrinsics.checkNotNullExpressionValue(it, "findViewById(R.id.tvPositiveLiveChartMarkerDate)");
    dateView = (TextView) it;
    // Kind 0 supplies the badge size in pixels, used as the badge's half-width and height and
    // added to getMarkerHeight.
    badgeWidthValue = Paths.lazy(new MarkerValueProvider(chart, 0));
    badgePathValue = Paths.lazy(ProviderFactory.PATH);
    badgePaintValue = Paths.lazy(new MarkerValueProvider(chart, 3));
    accentColorValue = Paths.lazy(new MarkerValueProvider(chart, 1));
    countSuffixValue = Paths.lazy(new MarkerValueProvider(chart, 2));
    // Links the chart so draw can clamp against its size and read its content rect.
    setChartView(chart);
  }

  // draws the marker kept inside the chart, with a badge pointing at the entry
  public final void draw(@NotNull Canvas canvas, float posX, float posY) {
    String str = "canvas";
    Intrinsics.checkNotNullParameter(canvas, str);
    // Starts from getOffset, which centers the view and lifts it by its own height, and copies it
    // into offset2 for edge adjustment.
    MPPointF c = getOffset();
    float bg = c.x;
    float bg3 = c.y;
    this.offset2.x = bg;
    this.offset2.y = bg3;
    View chart = (View) getChartView();
    float width = (float) getWidth();
    float height = (float) getHeight();


    MPPointF d = this.offset2;
    float dg = posX + d.x;
    float dg2 = 0.0f;
    // Horizontal clamp, e.g. width 120 at posX 30 gives 30 - 60 = -30 < 0, so offset2.x becomes
    // -30 and the left edge lands at 0; with chart width 400 at posX 380, 380 + 120 - 60 = 440 >
    // 400, so offset2.x becomes 400 - 380 - 120 = -100 and the right edge lands at 400.
    if (dg < dg2) {
      d.x = (-posX);
    } else if ((chart != null ? chart.getWidth() : null) != null && ((float) (posX + width + d.x) > (((float) chart.getWidth())))) {
      this.offset2.x = ((((float) chart.getWidth())) - posX - width);
    }

    float d2 = posY + (this.offset2.y);
    // Same clamp vertically, against 0 and the chart height.
    if (d2 < dg2) {
      d.y = (-posY);
    } else if ((chart != null ? chart.getHeight() : null) != null && ((float) (posY + height + this.offset2.y) > (((float) chart.getHeight())))) {
      this.offset2.y = ((((float) chart.getHeight())) - posY - height);
    }

    // Saving and restoring keeps the translation from shifting the badge, which is drawn in chart
    // coordinates.
    int save = canvas.save();
    // Only the horizontal offset is applied, so the view is drawn from canvas y 0.
    canvas.translate(posX + (this.offset2.x), 0.0f);
    draw(canvas);
    canvas.restoreToCount(save);
    LineChart newhchart = getChartView();
    if (newhchart != null) {
      float top = newhchart.getViewPortHandler().contentRect.top;

      // The badge is a downward triangle, e.g. size 8 and content top 40 give a base from posX - 8
      // to posX + 8 at y 32 and a tip at posX, y 40 plus 1 dp.
      float badgeTop = top - ((float) getBadgeWidth());
      getMMarkerBadgePath().reset();
      getMMarkerBadgePath().moveTo(posX - ((float) getBadgeWidth()), badgeTop);
      getMMarkerBadgePath().lineTo(posX + ((float) getBadgeWidth()), badgeTop);
      getMMarkerBadgePath().lineTo(posX, badgeTop + ((float) getBadgeWidth()) + Utils.convertDpToPixel(1.0f));
      getMMarkerBadgePath().close();
      canvas.drawPath(getMMarkerBadgePath(), getMMarkerBadgePaint());
      return;
    }
  }

  // fills the marker texts from the entry's data
  public final void refreshContent(@NotNull Entry e, Highlight highlight) {
    Object obj = e.data;
    CoughMarkerData it;
    // Entries without CoughMarkerData leave both texts as they were, but the view is still
    // re-measured.
    if ((obj instanceof CoughMarkerData)) {

      it = (CoughMarkerData) obj;
    } else {
      it = null;
    }

    if (it != null) {

      String valueOf = String.valueOf(it.count);

      SpannableStringBuilder countSpannedBuilder = new SpannableStringBuilder(EnumUtils.concat3(valueOf, " ", getCountSuffix()));

      // Colors characters 0 up to the count's length, e.g. 0..2 for count 12; flag 33 is
      // SPAN_EXCLUSIVE_EXCLUSIVE.
      countSpannedBuilder.setSpan(new ForegroundColorSpan(getCountAccentColor()), 0, valueOf.length(), 33);
      TextView.BufferType type = TextView.BufferType.SPANNABLE;
      coughCountView.setText(countSpannedBuilder, type);
      dateView.setText(it.date);
    }

    // Mode 0 is MeasureSpec.UNSPECIFIED, so the view takes its wrapped size; layout then fixes the
    // width and height that getOffset and draw use.
    measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
    layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
  }

  @Override
  public float getMarkerHeight() {
    // Reports the view height plus the badge size.
    return super.getMarkerHeight() + ((float) getBadgeWidth());
  }

  @Override
  public MPPointF getOffset() {
    // Centers the view over the point with its bottom at the point, e.g. width 120 and height 60
    // give (-60, -60).
    float offset = ((float) getWidth()) / -2.0f;
    float height = (float) getHeight();
    return new MPPointF(offset, height * -1.0f);
  }
}
