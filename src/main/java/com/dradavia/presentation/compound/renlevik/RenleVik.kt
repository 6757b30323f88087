/*
 * Provides a horizontal date switcher: a ViewPager2 whose pages are date ranges built from a fixed
 * earliest date up to now. showDateRange turns a period type and a selected range into a page
 * list, with one page per day, week, month or year, or a single page. It marks the page that holds
 * the range start and submits the list to the adapter. selectPage then jumps to that page without
 * animation and calls the page-change listener directly. needsUpdate is raised around that
 * code-driven jump and lowered by a later pager post, while touches pass through a lazily built
 * gesture detector.
 */
package com.dradavia.presentation.compound.renlevik

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.coughtracker.R

import dialog.TouchInterceptCallback

import java.time.Instant
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.time.TimeSource

import logging.DebugLog

import daterange.PeriodAll
import daterange.PeriodDays
import daterange.PeriodMonth
import daterange.PeriodWeek
import daterange.PeriodYear
import daterange.PeriodType

import app.daterange.DateRangeDataModel

import renlevik.DatePageChangeListener
import renlevik.DateRangeUiModel
import renlevik.DateSelectionObserver
import renlevik.DateSwitcherAdapter
import renlevik.IndexedDateRange
import renlevik.SwitcherPartFactory

import dates.calendarAt
import dates.currentCalendar
import dates.daysBetween
import dates.toEndOfDay
import dates.toStartOfDay

class RenleVik(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0),
    TouchInterceptCallback {

    companion object {
        const val INITIAL_POSITION = 0

        @JvmStatic
        fun adapterOf(host: RenleVik): DateSwitcherAdapter = host.dateSwitcherAdapter

        @JvmStatic
        fun selectPage(host: RenleVik, pageIndex: Int) {
            // Raised before the jump and lowered by a post on the pager. It stays true through the
            // synchronous work of setCurrentItem and the direct callback below, and turns false
            // only once the pager's message queue reaches the posted block.
            host.needsUpdate = true
            (host.getPager() as ViewPager2?)?.setCurrentItem(pageIndex, false)
            (host.getPager() as ViewPager2?)?.post {
                host.needsUpdate = false
            }

            DebugLog.print(
                "FLOW_DEBUG_TAG",
                "onPageChangeCallback.onPageSelected BEFORE",
                false
            )
            // Called directly with the same index, so the listener handles this selection during
            // this call, whatever the pager itself reports for the jump.
            host.pageChangeCallback.onPageSelected(pageIndex)
            DebugLog.print(
                "FLOW_DEBUG_TAG",
                "onPageChangeCallback.onPageSelected AFTER",
                false
            )
        }

        /**
         * @param dateRangeType is a "DateRangeType".
         * @param rangeStartTime and @param rangeEndTime are a selected/shown range identifiers
         * */
        fun showDateRange(
            host: RenleVik,
            dateRangeType: PeriodType,
            rangeStartTime: Long,
            rangeEndTime: Long
        ) {
            // Skips all work when the type and both bounds equal the stored rangeType, lastStart
            // and lastEnd. A null stored value never equals the given value, so such a call always
            // rebuilds.
            if (host.run { dateRangeType == rangeType && rangeStartTime == lastStart && rangeEndTime == lastEnd })
                return

            host.needsUpdate = true
            val dateRange =
                with(host.run { minDate }) {
                    // Maps the period type to a case below: PeriodAll to 0, PeriodMonth to 2,
                    // PeriodWeek to 3, PeriodYear to 4, and any other type to 1. Each keeps
                    // minDate and the requested bounds.
                    when (dateRangeType) {
                        is PeriodAll -> IndexedDateRange(0, this, rangeStartTime, rangeEndTime)
                        is PeriodWeek -> IndexedDateRange(3, this, rangeStartTime, rangeEndTime)
                        is PeriodMonth -> IndexedDateRange(2, this, rangeStartTime, rangeEndTime)
                        is PeriodYear -> IndexedDateRange(4, this, rangeStartTime, rangeEndTime)
                        else -> IndexedDateRange(1, this, rangeStartTime, rangeEndTime)
                    }
                }

            val startMark = TimeSource.Monotonic.markNow()

            val dateSwitcherItems: List<DateRangeUiModel> = when (dateRange.type) {
                0 -> {
                    // One page per day, from the earliest date up to the end of today
                    val today = currentCalendar()
                    today.toEndOfDay()
                    val days = daysBetween(dateRange.minDate, today.timeInMillis)
                    val dayStart = calendarAt(dateRange.rangeStart)
                    val dayEnd = calendarAt(dateRange.rangeEnd)
                    // dayStart and dayEnd are reused for every day, and each model copies their
                    // millis right after they are moved, so later iterations leave it unchanged.
                    // Only the first day that contains rangeStart is selected, because the check
                    // requires selectedIndex to still be -1.
                    days.mapIndexed { index, day ->
                        dayStart.set(Calendar.YEAR, day.get(Calendar.YEAR))
                        dayStart.set(Calendar.DAY_OF_YEAR, day.get(Calendar.DAY_OF_YEAR))
                        dayStart.toStartOfDay()
                        dayEnd.set(Calendar.YEAR, day.get(Calendar.YEAR))
                        dayEnd.set(Calendar.DAY_OF_YEAR, day.get(Calendar.DAY_OF_YEAR))
                        dayEnd.toEndOfDay()
                        val start = dayStart.timeInMillis
                        val end = dayEnd.timeInMillis
                        val model = DateRangeUiModel(
                            DateRangeDataModel(PeriodAll, dayStart.timeInMillis, dayEnd.timeInMillis)
                        )
                        if (dateRange.selectedIndex == -1 && dateRange.rangeStart in start..end) {
                            dateRange.selectedIndex = index
                            model.isSelected = true
                        }
                        model
                    }
                }

                1 -> {
                    // Builds a single page, always selected at index 0, that carries the requested
                    // bounds unchanged with PeriodDays.
                    dateRange.selectedIndex = 0
                    val model = DateRangeUiModel(
                        DateRangeDataModel(PeriodDays, dateRange.rangeStart, dateRange.rangeEnd)
                    )
                    model.isSelected = true
                    listOf(model)
                }

                2 -> {
                    val minTime = Instant.ofEpochMilli(dateRange.minDate).atZone(ZoneId.systemDefault())
                    var month = YearMonth.of(minTime.year, minTime.month)
                    val now = Instant.now().atZone(ZoneId.systemDefault())
                    // endMonth is one past the current month and the loop stops before it, so the
                    // current month is the last page. For example, a minDate three months before
                    // now yields four pages, indices 0 to 3.
                    val endMonth = YearMonth.of(now.year, now.month).plusMonths(1L)
                    val months = ArrayList<DateRangeUiModel>()
                    var index = 0
                    while (month.isBefore(endMonth)) {
                        SwitcherTrace.checkpoint()
                        // Bounds run from the first day at midnight to the last day at
                        // LocalTime.MAX in the default zone. toEpochMilli truncates the end to the
                        // month's last millisecond.
                        val startInstant = month.atDay(1).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()
                        val endInstant = month.atEndOfMonth().atTime(LocalTime.MAX).atZone(ZoneId.systemDefault())
                            .toInstant()
                        val start = startInstant.toEpochMilli()
                        val end = endInstant.toEpochMilli()
                        val model = DateRangeUiModel(DateRangeDataModel(PeriodMonth, start, end))
                        // Month ranges do not overlap, so at most one matches. If rangeStart lies
                        // outside all of them, selectedIndex keeps whatever value it already had.
                        if (dateRange.rangeStart in start..end) {
                            model.isSelected = true
                            dateRange.selectedIndex = index
                        }
                        months.add(model)
                        SwitcherTrace.checkpoint()
                        month = month.plusMonths(1L)
                        index++
                    }
                    months
                }

                3 -> {
                    val minTime = Instant.ofEpochMilli(dateRange.minDate).atZone(ZoneId.systemDefault())
                    val now = Instant.now().atZone(ZoneId.systemDefault())
                    val weekFields = WeekFields.of(Locale.getDefault())
                    // weekFields follows the default locale, so day 1 is that locale's first day
                    // of the week. weekStart snaps to midnight of the week holding minDate, and
                    // lastWeekEnd snaps to midnight of the last day of the current week.
                    var weekStart = minTime.with(weekFields.dayOfWeek(), 1L).with(LocalTime.MIDNIGHT)
                    val lastWeekEnd = now.with(weekFields.dayOfWeek(), 7L).with(LocalTime.MIDNIGHT)
                    val weeks = ArrayList<DateRangeUiModel>()
                    var index = 0
                    // The current week's start precedes lastWeekEnd, so its page is built, while
                    // the next week's start does not, so the loop ends there.
                    while (weekStart.isBefore(lastWeekEnd)) {
                        val firstDay = weekStart.with(weekFields.dayOfWeek(), 1L).with(LocalTime.MIDNIGHT)
                        val lastDay = firstDay.with(weekFields.dayOfWeek(), 7L).with(LocalTime.MAX)
                        val start = firstDay.toInstant().toEpochMilli()
                        val end = lastDay.toInstant().toEpochMilli()
                        val model = DateRangeUiModel(DateRangeDataModel(PeriodWeek, start, end))
                        if (dateRange.rangeStart in start..end) {
                            model.isSelected = true
                            dateRange.selectedIndex = index
                        }
                        weeks.add(model)
                        // Moving one day past lastDay lands inside the next week, and the snap at
                        // the top of the loop returns it to that week's first day at midnight.
                        weekStart = lastDay.plus(1L, ChronoUnit.DAYS)
                        index++
                    }
                    weeks
                }

                else -> {
                    val minCalendar = currentCalendar()
                    minCalendar.timeInMillis = dateRange.minDate
                    val firstYear = minCalendar.get(Calendar.YEAR)
                    val currentYear = currentCalendar().get(Calendar.YEAR)
                    // Creates one page per calendar year, from minDate's year to the current year
                    // inclusive.
                    val availableYears = firstYear..currentYear
                    val selectedCalendar = currentCalendar()
                    selectedCalendar.timeInMillis = dateRange.rangeStart
                    val selectedYear = selectedCalendar.get(Calendar.YEAR)
                    val yearStart = currentCalendar()
                    val unit = TimeUnit.MINUTES
                    // Page bounds copy the requested range moved one minute inward. Only the year
                    // field then changes per page, so each page keeps the selected range's day and
                    // time within its own year.
                    yearStart.timeInMillis = unit.toMillis(1L) + dateRange.rangeStart
                    val yearEnd = currentCalendar()
                    yearEnd.timeInMillis = dateRange.rangeEnd - unit.toMillis(1L)
                    DebugLog.printFor(dateRange, "YearFastSwitcherHelper availableYears = $availableYears")
                    val years = availableYears.mapIndexed { index, year ->
                        yearStart.set(Calendar.YEAR, year)
                        yearEnd.set(Calendar.YEAR, year)
                        val model = DateRangeUiModel(
                            DateRangeDataModel(PeriodYear, yearStart.timeInMillis, yearEnd.timeInMillis)
                        )
                        DebugLog.printFor(dateRange, "YearFastSwitcherHelper selectedYear = $selectedYear")
                        DebugLog.printFor(dateRange, "YearFastSwitcherHelper year = $year")
                        if (selectedYear == year) {
                            dateRange.selectedIndex = index
                            model.isSelected = true
                        }
                        DebugLog.printFor(
                            dateRange,
                            "YearFastSwitcherHelper yearSwitcherModel.isSelected = ${model.isSelected}"
                        )
                        DebugLog.printFor(
                            dateRange,
                            "YearFastSwitcherHelper selectedPosition = ${dateRange.selectedIndex}"
                        )
                        model
                    }
                    // If no year matched, the last page, the current year, is selected. With no
                    // years at all, lastIndex is -1.
                    if (dateRange.selectedIndex < 0) {
                        dateRange.selectedIndex = years.lastIndex
                    }
                    years
                }
            }

            startMark.elapsedNow()

            // Replaced before submission so that shownData holds the list being submitted.
            host.shownData = dateSwitcherItems

            val selectedPosition = dateRange.selectedIndex
            DebugLog.print(
                "FLOW_DEBUG_TAG",
                "updateShownData selectedPosition = $selectedPosition",
                false
            )
            // selectPage runs from the callback given to submitDateList, using the position
            // captured above rather than one read from the adapter later.
            host.dateSwitcherAdapter.submitDateList(host.shownData) {
                selectPage(host, selectedPosition)
            }
        }
    }

    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Looks up the pager once and caches it. A failed lookup is not cached, so it is retried on
     * the next call.
     */
    fun getPager(): View? {
        var view = viewCache[R.id.vpRenleVik]
        if (view == null) {
            view = findViewById(R.id.vpRenleVik)
            if (view != null) {
                viewCache[R.id.vpRenleVik] = view
            }
        }
        return view
    }

    /**
     * Created on first access, which is the adapter assignment in init.
     */
    private val dateSwitcherAdapter: DateSwitcherAdapter by lazy {
        DateSwitcherAdapter()
    }

    /**
     * Built by SwitcherPartFactory for this host and then cast. The cast throws ClassCastException
     * if the product is not a DatePageChangeListener. It is first touched in init, when it is
     * registered on the pager.
     */
    private val pageChangeCallback: DatePageChangeListener by lazy { SwitcherPartFactory(this, 0).invoke() as DatePageChangeListener }

    /**
     * Set when the shown pages are changed from code.
     */
    @JvmField
    var needsUpdate: Boolean = true

    /**
     * Pages currently shown by the switcher.
     */
    @JvmField
    var shownData: List<DateRangeUiModel> = emptyList()

    /**
     * Whether a jump to a page may scroll through the pages between; a jump made from code
     * (selectPage) never does.
     */
    @JvmField
    var animateScroll: Boolean = true
    /**
     * Earliest date in epoch millis. It is set in init and passed into every IndexedDateRange that
     * showDateRange builds.
     */
    var minDate: Long = 0
    @JvmField
    var rangeType: PeriodType? = null
    @JvmField
    var lastStart: Long? = null
    @JvmField
    var lastEnd: Long? = null

    var onDateSelectedListener: DateSelectionObserver? = null

    /**
     * Built lazily like pageChangeCallback and first used on the first intercepted touch.
     */
    private val sideTouchGestureDetector: GestureDetector by lazy { SwitcherPartFactory(this, 1).invoke() as GestureDetector }

    init {
        // Set the earliest date the switcher shows.
        Calendar.getInstance()
            .apply {
                set(Calendar.YEAR, 2020)
                set(Calendar.DAY_OF_YEAR, getActualMinimum(Calendar.DAY_OF_MONTH))
                set(Calendar.HOUR, getActualMinimum(Calendar.HOUR))
                set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
            }.also {
                minDate = it.timeInMillis
            }

        // Inflating into this view must come before every getPager call below, because the pager
        // lives in the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_fast_date_switcher, this)

        (getPager() as ViewPager2?)?.apply {
            // With clipping off and two offscreen pages, neighbouring pages stay created and are
            // drawn beyond the pager's padding.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 2

            (this@RenleVik).apply {
                // Inside the RenleVik scope, adapter still resolves to the ViewPager2 receiver,
                // because the FrameLayout has no property of that name.
                adapter = dateSwitcherAdapter
            }
        }

        (getPager() as ViewPager2?)
            ?.let { ((it.getChildAt(0) as RecyclerView).layoutManager as LinearLayoutManager) }
            ?.run {
                // Child 0 of a ViewPager2 is its internal RecyclerView. Enabling prefetch lets its
                // layout manager prepare upcoming pages ahead of scrolling.
                isItemPrefetchEnabled = true
            }

        (getPager() as ViewPager2?)
            ?.doOnPreDraw { requestLayout() }

        (getPager() as ViewPager2?)
            ?.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Slides to the previous page for side 1 and to the next page for side 2.
     */
    fun slidePage(side: Int) {
        // Any side other than 1 or 2 does nothing. Stepping past either end is left to
        // ViewPager2's handling of out-of-range items.
        when (side) {
            1 -> (getPager() as ViewPager2?)
                ?.apply {
                    setCurrentItem(currentItem - 1, true)
                }

            2 -> (getPager() as ViewPager2?)
                ?.apply {
                    setCurrentItem(currentItem + 1, true)
                }

            else -> {}
        }
    }

    /**
     * Returns the detector's result: true takes the rest of the gesture away from the child pages,
     * and false leaves the events with them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = sideTouchGestureDetector.onTouchEvent(ev)
}
