/*
 * Draws cough counts over time in a LineChart (lcDateChart) held inside this layout, with a
 * caption TextView under it. The constructor styles the chart once. After that, setData or refresh
 * passes chartData, timeRange and the startTime–endTime window to ChartDataBuilder.buildChartData,
 * stores the window maximum in maxYValue, and turns the rows into chart entries with buildEntries.
 * The period type picks the label formatter, the number of visible x slots and the caption.
 * setChartData then installs a single data set and recomputes both axes. This layout takes every
 * touch event and hands it to the chart.
 */
package com.dradavia.presentation.compound.newchart;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import chartbuilder.ChartDataBuilder;

import chartentries.CoughsChartEntry;
import chartentries.CoughsDataSet;
import chartdata.CoughMarkerData;

import app.chart.DayOfMonthFormatter;
import app.chart.DayOfMonthLabelFormatter;
import app.chart.MonthFormatter;
import app.chart.RangeAxisFormatter;

import charts.ChartCoughsData;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import app.display.Checks;

import kotlin.collections.EmptyList;
import collections.ListExtensions;

import compat.ContextColorUtils;

import com.coughtracker.R;
import com.github.mikephil.charting.charts.LineChart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;

import app.chartdata.ChartEntry;
import coughchart.CoughsChartValueListener;
import coughchart.ScrollGestureListener;

import app.dashboard.ChartData;

import fonts.FontResources;

import kotlin.jvm.functions.Function2;

import gestures.ScrollGestureFactory;

import labels.DateLabelFormatters;

import ui3.LambdaDispatcher;

import kotlin.Lazy;
import lang.TimeSpan;

import app.chart2.CoughMarkerView;
import markers.MarkerClickListener;

import daterange.PeriodAll;
import daterange.PeriodMonth;
import daterange.PeriodType;
import daterange.PeriodWeek;
import daterange.PeriodYear;

import app.chart3.CoughsLineRenderer;
import app.chart3.DividerXAxisRenderer;
import app.chart3.DividerYAxisRenderer;
import app.chart3.HighlightRenderer;

import stdlib.StdlibSupport;

import dialog.Hour12Format;
import dialog.Hour24Format;
import dialog.HourFormat;
import dialog.HourFormatPair;

import units.DisplayUnits;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class CoughsChartView extends ConstraintLayout {
    /**
     * Created on first use; the constructor gives this same instance to the chart as its gesture
     * listener.
     */
    public final Lazy scrollGestureListener = StdlibSupport.lazy(new ScrollGestureFactory(this, 28));
    public final ChartDataBuilder chartDataBuilder = new ChartDataBuilder();
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Raw cough data. It starts as three empty lists and is replaced through setData.
     */
    public ChartData chartData;
    /**
     * Chooses how refresh lays out the chart: PeriodAll, week, month or year. Any other type
     * leaves the chart itself unchanged.
     */
    public PeriodType timeRange;
    /**
     * Window handed to buildChartData together with endTime. It is set from the day range of the
     * current calendar and not changed elsewhere in this class.
     */
    public long startTime;
    public long endTime;
    /**
     * Largest value in the current window as reported by buildChartData; setChartData puts the
     * y-axis top 10% above it.
     */
    public float maxYValue;
    public MarkerClickListener markerClickListener;

    /**
     * Puts the y-axis floor just below zero so zero-value entries are drawn above the bottom edge.
     * The floor is 5% of the axis maximum below zero, but never closer to zero than -0.08. A
     * maximum of 22 gives -1.1; a maximum of 1.1 gives -0.055, so -0.08 is used. It reads
     * axisMaximum, which must therefore be set first.
     */
    private final float getMinYValue() {
        return Math.min(-0.08F, -(float)((double)((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft().axisMaximum * 0.05));
    }

    private final ScrollGestureListener getScrollGestureListener() {
        return (ScrollGestureListener)this.scrollGestureListener.getValue();
    }

    /**
     * Replaces the data and redraws without scrolling back to the first entry.
     */
    public final void setData(ChartData data) {
        Checks.checkNotNullParameter(data, "data");
        this.chartData = data;
        this.refresh(false);
    }

    public final void setOnMarkerClickLister(MarkerClickListener onMarkerClickLister) {
        Checks.checkNotNullParameter(onMarkerClickLister, "onMarkerClickLister");
        this.markerClickListener = onMarkerClickLister;
    }

    /**
     * These four getters expose the chart's visible and full x bounds in entry positions.
     * Positions start at 1 because the constructor fixes axisMinimum there.
     */
    public final float getHighestVisibleX() {
        return ((LineChart)this.findCachedView(R.id.lcDateChart)).getHighestVisibleX();
    }

    public final float getLowestVisibleX() {
        return ((LineChart)this.findCachedView(R.id.lcDateChart)).getLowestVisibleX();
    }

    public final float getMaxX() {
        return ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis().axisMaximum;
    }

    public final float getMinX() {
        return ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis().axisMinimum;
    }

    public CoughsChartView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.checkNotNullParameter(context, "context");
        EmptyList emptyList = EmptyList.INSTANCE;
        this.chartData = new ChartData(emptyList, emptyList, emptyList);
        this.timeRange = (PeriodType)PeriodAll.INSTANCE;
        this.maxYValue = 1.0F;
        // startTime and endTime come from this day range, read as Numbers and stored as longs.
        // timeRange is assigned PeriodAll both before and after, so the chart starts in the
        // PeriodAll layout.
        TimeSpan range = Checks.getDayRange(Calendar.getInstance());
        this.timeRange = (PeriodType)PeriodAll.INSTANCE;
        this.startTime = ((Number)range.start).longValue();
        this.endTime = ((Number)range.end).longValue();
        View.inflate(this.getContext(), R.layout.cough_chart_layout, this);
        Context viewContext = this.getContext();
        Checks.checkNotNullExpressionValue(viewContext, "context");
        int lineColor = ContextColorUtils.getColor(viewContext, R.color.resolutionBlue);
        viewContext = this.getContext();
        Checks.checkNotNullExpressionValue(viewContext, "context");
        int labelColor = ContextColorUtils.getColor(viewContext, R.color.lightSlateGray);
        // Inset passed to both divider axis renderers.
        float quarterDimen = this.getContext().getResources().getDimension(R.dimen.md_quarter_dimen);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setScaleEnabled(false);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setPinchZoom(false);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setDoubleTapToZoomEnabled(false);
        // The description and the right axis are switched off, each after a null check.
        ComponentBase component = ((LineChart)this.findCachedView(R.id.lcDateChart)).getDescription();
        if (component != null) {
            component.enabled = false;
        }

        component = ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisRight();
        if (component != null) {
            component.enabled = false;
        }

        ((LineChart)this.findCachedView(R.id.lcDateChart)).y0 = false;
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setExtraLeftOffset(0.0F);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setExtraTopOffset(0.0F);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setExtraRightOffset(0.0F);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setExtraBottomOffset(20.0F);
        // Dragging stays on while every zoom gesture above is off, so the user can only pan across
        // the fixed visible width that setChartData sets.
        View chart = (LineChart)this.findCachedView(R.id.lcDateChart);
        ((LineChart)chart).setDragEnabled(true);
        LineChart axisChart = (LineChart)this.findCachedView(R.id.lcDateChart);
        LineChart yAxisChart = (LineChart)this.findCachedView(R.id.lcDateChart);
        Checks.checkNotNullExpressionValue(yAxisChart, "lcDateChart");
        axisChart.setRendererLeftYAxis(new DividerYAxisRenderer(yAxisChart, quarterDimen));
        axisChart = (LineChart)this.findCachedView(R.id.lcDateChart);
        LineChart xAxisChart = (LineChart)this.findCachedView(R.id.lcDateChart);
        Checks.checkNotNullExpressionValue(xAxisChart, "lcDateChart");
        // The x-axis renderer gets a dashed border paint in the line colour: width 1, 7 on and 7
        // off, phase 7.
        DividerXAxisRenderer xAxisRenderer = new DividerXAxisRenderer(xAxisChart, quarterDimen);
        Paint borderPaint = new Paint();
        xAxisRenderer.borderPaint = borderPaint;
        borderPaint = xAxisRenderer.borderPaint;
        if (borderPaint != null) {
            borderPaint.setColor(lineColor);
        }

        borderPaint = xAxisRenderer.borderPaint;
        if (borderPaint != null) {
            borderPaint.setStrokeWidth(1.0F);
        }

        borderPaint = xAxisRenderer.borderPaint;
        if (borderPaint != null) {
            borderPaint.setPathEffect(new DashPathEffect(new float[]{7.0F, 7.0F}, 7.0F));
        }

        axisChart.setXAxisRenderer(xAxisRenderer);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setCharRenderer(new CoughsLineRenderer((LineChart)this.findCachedView(R.id.lcDateChart)));
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setChartTriggerRender(new HighlightRenderer((LineChart)this.findCachedView(R.id.lcDateChart)));
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setMarker(new CoughMarkerView((LineChart)this.findCachedView(R.id.lcDateChart)));
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setOnChartValueSelectedListener(new CoughsChartValueListener(this));
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setOnChartGestureListener(this.getScrollGestureListener());
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setEndDragOffsetX(12.0F);
        // The legend gets one entry labelled with the all_coughs string, with form size and line
        // width left as NaN, and is marked custom.
        Legend legend = ((LineChart)this.findCachedView(R.id.lcDateChart)).getLegend();
        LegendEntry[] legendItems = new LegendEntry[1];
        String allCoughsLabel = this.getContext().getString(R.string.all_coughs);
        LegendEntry legendItem = new LegendEntry(allCoughsLabel, 1, Float.NaN, Float.NaN, 1122867);
        legendItems[0] = legendItem;
        legend.entries = legendItems;
        legend.custom = true;
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getLegend().verticalAlignment = 4;
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getLegend().horizontalAlignment = 4;
        // The legend offset and text size are given in dp and converted to pixels by DisplayUnits.
        component = ((LineChart)this.findCachedView(R.id.lcDateChart)).getLegend();
        component.getClass();
        component.xOffset = DisplayUnits.dpToPixels(8.0F);
        component = ((LineChart)this.findCachedView(R.id.lcDateChart)).getLegend();
        viewContext = this.getContext();
        Checks.checkNotNullExpressionValue(viewContext, "context");
        component.textColor = ContextColorUtils.getColor(viewContext, R.color.lightSlateGray);
        component = ((LineChart)this.findCachedView(R.id.lcDateChart)).getLegend();
        component.getClass();
        component.textSize = DisplayUnits.dpToPixels(14.0F);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getLegend().typeface = FontResources.loadFont(R.font.poppins_regular, this.getContext());
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis().position = 2;
        // Granularity 1 keeps x labels on whole entry positions.
        AxisBase axis = ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis();
        axis.granularity = 1.0F;
        axis.granularityEnabled = true;
        // The x minimum is fixed at 1 to match buildEntries, whose first entry sits at x=1. The
        // fields are written directly, so axisRange is recomputed by hand as |max − 1|.
        axis = ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis();
        axis.customAxisMin = true;
        axis.axisMinimum = 1.0F;
        axis.axisRange = Math.abs(axis.axisMaximum - 1.0F);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis().extraSpace = 0.3F;
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis().gridColor = 0;
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis().axisLineColor = lineColor;
        axis = ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis();
        axis.getClass();
        axis.axisLineWidth = DisplayUnits.dpToPixels(1.0F);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis().textColor = labelColor;
        // Whole-number steps on the y-axis, since the values are counts.
        axis = ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft();
        axis.granularity = 1.0F;
        axis.granularityEnabled = true;
        axis = ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft();
        // Five labels, kept within the axis' allowed label count range
        int labelCount = axis.maxLabelCount;
        if (5 <= labelCount) {
            labelCount = 5;
        }

        int minLabelCount = axis.minLabelCount;
        axis.labelCount = labelCount < minLabelCount ? minLabelCount : labelCount;
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft().limitLines.clear();
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft().drawLimitLinesBehindData = true;
        axis = ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft();
        axis.getClass();
        axis.gridDashPathEffect = new DashPathEffect(new float[]{7.0F, 7.0F}, 7.0F);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft().gridColor = lineColor;
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft().axisLineColor = lineColor;
        axis = ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft();
        axis.getClass();
        axis.axisLineWidth = DisplayUnits.dpToPixels(1.0F);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft().textColor = labelColor;
        // Draws the empty starting data in the PeriodAll layout with animate set. maxYValue is
        // still 1.0 here, so the y-axis top is 1.1.
        this.setEntries(ChartDataBuilder.buildChartData(this.chartData, this.timeRange, this.startTime, this.endTime).chartData, true);
    }

    /**
     * Rebuilds the chart from the current fields; animate only decides whether setChartData
     * scrolls back to x=1.
     */
    public final void refresh(boolean animate) {
        ChartData currentData = this.chartData;
        PeriodType currentRange = this.timeRange;
        long start = this.startTime;
        long end = this.endTime;
        this.chartDataBuilder.getClass();
        ChartCoughsData data = ChartDataBuilder.buildChartData(currentData, currentRange, start, end);
        // Stored before any branch so setChartData can size the y-axis. It is updated even when
        // the period type matches no branch.
        this.maxYValue = data.windowMaxValue;
        List datas = data.chartData;
        int period = this.timeRange instanceof PeriodAll ? 1 : 0;
        String descString;
        if (period != 0) {
            this.setEntries(datas, animate);
        } else if (this.timeRange instanceof PeriodWeek) {
            ArrayList weekEntries = buildEntries(datas, DateLabelFormatters.WEEK);
            // A week shows at most 7 slots: 5 rows give 5 and 10 rows give 7. setChartData then
            // keeps 80% of that visible, 5.6 for 7.
            float weekRange = datas.size() < 7.0F ? (float)datas.size() : 7.0F;
            DayOfMonthLabelFormatter weekFormatter = new DayOfMonthLabelFormatter(datas);
            this.setChartData(weekEntries, weekRange, weekFormatter, animate);
            String str = this.getResources().getString(R.string.all_day);
            Checks.checkNotNullExpressionValue(str, "resources.getString(R.string.all_day)");
            this.setBottomLabel(str);
        } else if (this.timeRange instanceof PeriodMonth) {
            ArrayList monthEntries = buildEntries(datas, DateLabelFormatters.MONTH);
            DayOfMonthFormatter day = new DayOfMonthFormatter(datas);
            // A month uses 18 slots before the 80% scaling, so 14.4 are visible.
            this.setChartData(monthEntries, 18.0F, day, animate);
            String allDayLabel = this.getResources().getString(R.string.all_day);
            Checks.checkNotNullExpressionValue(allDayLabel, "resources.getString(R.string.all_day)");
            this.setBottomLabel(allDayLabel);
        } else if (this.timeRange instanceof PeriodYear) {
            ArrayList yearEntries = buildEntries(datas, DateLabelFormatters.YEAR);
            // A year uses 12 slots, so 9.6 are visible. The caption string is read before the
            // chart update but set after it.
            float yearRange = 12.0F;
            descString = this.getResources().getString(R.string.all_month);
            Checks.checkNotNullExpressionValue(descString, "resources.getString(R.string.all_month)");
            MonthFormatter monthFormatter = new MonthFormatter(datas);
            this.setChartData(yearEntries, yearRange, monthFormatter, animate);
            this.setBottomLabel(descString);
        }

    }

    /**
     * The order matters here. Highlights are cleared before the data is swapped, so no marker
     * keeps pointing into the old set. The y maximum is written before getMinYValue reads it.
     */
    public final void setChartData(ArrayList entries, float visibleXRange, ValueFormatter formatter, boolean animate) {
        ((LineChart)this.findCachedView(R.id.lcDateChart)).highlightValues(null);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setLastHighlighted(null);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).invalidate();
        LineChart baseChart = (LineChart)this.findCachedView(R.id.lcDateChart);
        LineDataSet[] dataSets = new LineDataSet[1];
        Context viewContext = this.getContext();
        Checks.checkNotNullExpressionValue(viewContext, "context");
        CoughsDataSet dataSet = new CoughsDataSet(viewContext, entries);
        dataSets[0] = dataSet;
        baseChart.setData(new LineData(dataSets));
        AxisBase axis = ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft();
        // Example: a maxYValue of 20 gives a top of 22 and, through getMinYValue, a floor of -1.1.
        float maxY = this.maxYValue * 1.1F;
        axis.customAxisMax = true;
        axis.axisMaximum = maxY;
        axis.axisRange = Math.abs(maxY - axis.axisMinimum);
        axis = ((LineChart)this.findCachedView(R.id.lcDateChart)).getAxisLeft();
        float minY = this.getMinYValue();
        axis.customAxisMin = true;
        axis.axisMinimum = minY;
        axis.axisRange = Math.abs(axis.axisMaximum - minY);
        LineChart axisChart = (LineChart)this.findCachedView(R.id.lcDateChart);
        // The same value is set as both maximum and minimum, which pins the visible width. For
        // visibleXRange 12, 9.6 positions show and the rest is reached by dragging.
        float visibleRange = (float)((double)visibleXRange * 0.8D);
        axisChart.setVisibleXRangeMaximum(visibleRange);
        ((LineChart)this.findCachedView(R.id.lcDateChart)).setVisibleXRangeMinimum(visibleRange);
        axis = ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis();
        // One x label per slot, truncated to int and clamped into the axis' label count bounds; 7
        // slots give 7 labels.
        int labelCount = (int)visibleXRange;
        int maxLabelCount = axis.maxLabelCount;
        if (labelCount > maxLabelCount) {
            labelCount = maxLabelCount;
        }

        int minLabelCount = axis.minLabelCount;
        axis.labelCount = labelCount < minLabelCount ? minLabelCount : labelCount;
        ((LineChart)this.findCachedView(R.id.lcDateChart)).getXAxis().valueFormatter = formatter;
        // With animate set, the view jumps to x=1, the first entry; only the first array element
        // is used.
        if (animate) {
            LineChart animatedChart = (LineChart)this.findCachedView(R.id.lcDateChart);
            animatedChart.getClass();
            float[] point = new float[]{1.0F, 0.0F};
            animatedChart.moveViewToX(point[0]);
        }

        ((LineChart)this.findCachedView(R.id.lcDateChart)).invalidate();
    }

    /**
     * Hour-based layout used for PeriodAll. Two pattern pairs are resolved against the device's
     * 24-hour setting. The pair from Hour24Format.instance feeds the x-axis formatter, and the
     * pair from Hour12Format.instance feeds each entry's label. Each pair holds a short and a long
     * pattern, carried in a TimeSpan and passed on as a kotlin Pair.
     */
    public final void setEntries(List datas, boolean animate) {
        Context viewContext = this.getContext();
        Checks.checkNotNullExpressionValue(viewContext, "context");
        boolean is24HourFormat = DateFormat.is24HourFormat(viewContext);
        TimeSpan chartViewFormat;
        HourFormatPair rangeFormats = Hour24Format.instance;
        HourFormat longFormat = rangeFormats.longFormat;
        HourFormat shortFormat = rangeFormats.shortFormat;
        if (is24HourFormat) {
            String shortPattern = shortFormat.hour24Format;
            String longPattern = longFormat.hour24Format;
            chartViewFormat = new TimeSpan(shortPattern, longPattern);
        } else {
            String shortPattern = shortFormat.hour12Format;
            String longPattern = longFormat.hour12Format;
            chartViewFormat = new TimeSpan(shortPattern, longPattern);
        }

        TimeSpan chartViewFormat_1;
        HourFormatPair entryFormats = Hour12Format.instance;
        longFormat = entryFormats.longFormat;
        shortFormat = entryFormats.shortFormat;
        if (is24HourFormat) {
            String shortPattern = shortFormat.hour24Format;
            String longPattern = longFormat.hour24Format;
            chartViewFormat_1 = new TimeSpan(shortPattern, longPattern);
        } else {
            String shortPattern = shortFormat.hour12Format;
            String longPattern = longFormat.hour12Format;
            chartViewFormat_1 = new TimeSpan(shortPattern, longPattern);
        }

        ArrayList entries = buildEntries(datas, new LambdaDispatcher(new kotlin.Pair(chartViewFormat_1.start, chartViewFormat_1.end), 9));
        TimeSpan rangeFormat = chartViewFormat;
        // 12 slots, so 9.6 stay visible after setChartData scales the range.
        float visibleRange = 12.0F;
        RangeAxisFormatter formatter = new RangeAxisFormatter(datas, new kotlin.Pair(rangeFormat.start, rangeFormat.end));
        this.setChartData(entries, visibleRange, formatter, animate);
        TextView bottomLabelView = (TextView)this.findCachedView(R.id.tvChartBottomLabel);
        Checks.checkNotNullExpressionValue(bottomLabelView, "tvChartBottomLabel");
        int visibility;
        // The caption is GONE in 24-hour mode and VISIBLE otherwise. Its text is set to
        // chart_wrapper_am in both cases.
        if (is24HourFormat) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        bottomLabelView.setVisibility(visibility);
        String amLabel = this.getResources().getString(R.string.chart_wrapper_am);
        Checks.checkNotNullExpressionValue(amLabel, "resources.getString(R.string.chart_wrapper_am)");
        this.setBottomLabel(amLabel);
    }

    // Each entry sits at its 1-based position; days without coughs get a zero value.
    public static ArrayList buildEntries(List displayedData, Function2 uiLabelFormatter) {
        // Builds one CoughsChartEntry per row in list order. The label formatter gets this row's
        // date and the next row's date, which is null for the last row.
        ArrayList chartEntries = new ArrayList();
        Iterator iterator = displayedData.iterator();
        int index = 0;

        while(iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            Calendar nextDate = null;
            // index turns negative only once the count passes Integer.MAX_VALUE, and then the
            // overflow helper is called.
            if (index < 0) {
                StdlibSupport.throwIndexOverflow();
                throw null;
            }

            ChartEntry day = (ChartEntry)item;
            // Null for the last row, so every TimeSpan built for that row has a null end.
            ChartEntry nextDay = (ChartEntry)ListExtensions.getOrNull(nextIndex, displayedData);
            String dateString = (String)uiLabelFormatter.invoke(day.date, nextDay != null ? nextDay.date : null);
            float x = (float)nextIndex;
            boolean hasTriggers = !day.triggers.isEmpty();
            Calendar date = day.date;
            int count = day.count;
            boolean isGap;
            float y;
            TimeSpan duration;
            CoughsChartEntry entry;
            // Take counts [3,0,0,2] with no sessions on the middle rows. x=1 is a normal point of
            // 3. x=2 is followed by a row with count 0 and no sessions, so it becomes the plain
            // zero entry. x=3 is followed by a count of 2, so it is a gap. x=4 is a normal point
            // of 2 whose span has no end.
            if (count > 0) {
                y = (float)count;
                if (nextDay != null) {
                    nextDate = nextDay.date;
                }

                duration = new TimeSpan(date, nextDate);
                isGap = false;
                entry = ChartDataBuilder.createEntry(x, y, isGap, dateString, duration, hasTriggers);
            } else {
                // A zero count with recorded sessions is still a normal, non-gap point at 0.
                boolean hasSessions = !day.sessions.isEmpty();
                y = 0.0F;
                if (hasSessions) {
                    if (nextDay != null) {
                        nextDate = nextDay.date;
                    }

                    duration = new TimeSpan(date, nextDate);
                    isGap = false;
                    entry = ChartDataBuilder.createEntry(x, y, isGap, dateString, duration, hasTriggers);
                } else if (nextDay != null && nextDay.count > 0) {
                    duration = new TimeSpan(date, nextDay.date);
                    isGap = true;
                    entry = ChartDataBuilder.createEntry(x, y, isGap, dateString, duration, hasTriggers);
                } else {
                    Collection nextSessions;
                    if (nextDay != null) {
                        nextSessions = nextDay.sessions;
                    } else {
                        nextSessions = null;
                    }

                    // With nothing on this row or the next, or no next row, the entry is built
                    // directly with a zero-count marker and both flags false, not through
                    // createEntry.
                    if (nextSessions == null || nextSessions.isEmpty()) {
                        if (nextDay != null) {
                            nextDate = nextDay.date;
                        }

                        TimeSpan span = new TimeSpan(date, nextDate);
                        Checks.checkNotNullParameter(dateString, "date");
                        entry = new CoughsChartEntry(x, 0.0F, new CoughMarkerData(0, dateString, span), false, false, hasTriggers);
                    } else {
                        if (nextDay != null) {
                            nextDate = nextDay.date;
                        }

                        duration = new TimeSpan(date, nextDate);
                        isGap = true;
                        entry = ChartDataBuilder.createEntry(x, y, isGap, dateString, duration, hasTriggers);
                    }
                }
            }

            chartEntries.add(entry);
            index = nextIndex;
        }

        return chartEntries;
    }

    /**
     * Only the caption text changes; its visibility stays as it is.
     */
    public final void setBottomLabel(String label) {
        TextView bottomLabelView = (TextView)this.findCachedView(R.id.tvChartBottomLabel);
        bottomLabelView.setText(label);
    }

    /**
     * Empties the chart and clears its highlights before the normal detach work runs.
     */
    @Override
    public final void onDetachedFromWindow() {
        LineChart chart = (LineChart)this.findCachedView(R.id.lcDateChart);
        chart.setData(null);
        chart.Q = false;
        chart.highlightValues(null);
        chart.setLastHighlighted(null);
        chart.invalidate();
        super.onDetachedFromWindow();
    }

    /**
     * Returns true for every event, so child views never get touches directly; they all pass
     * through onTouchEvent below.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Forwards the event to the chart's own dispatchTouchEvent, which is the only way the chart
     * receives touches. super handles the event only when the chart view is not found.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Checks.checkNotNullParameter(event, "event");
        LineChart chart = (LineChart)this.findCachedView(R.id.lcDateChart);
        boolean handled;
        if (chart != null) {
            handled = chart.dispatchTouchEvent(event);
        } else {
            handled = super.onTouchEvent(event);
        }

        return handled;
    }

    /**
     * Id-to-view lookup backed by viewCache. A miss is not cached, so an id that is not found is
     * searched again next time.
     */
    public final View findCachedView(int viewId) {
        Integer key = viewId;
        LinkedHashMap cache = this.viewCache;
        View view = (View)cache.get(key);
        if (view == null) {
            view = this.findViewById(viewId);
            View found;
            if (view != null) {
                found = view;
                cache.put(viewId, found);
            } else {
                found = null;
            }

            view = found;
        }

        return view;
    }
}
