package com.dradavia.presentation.compound.daterangeselector

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.cough.ui.openHome
import app.cough.ui.storeCoughs
import app.cough.ui.waitFor
import com.coughtracker.R
import com.dradavia.TestWorkManager
import com.dradavia.presentation.compound.renlevik.RenleVik
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import daterange.PeriodWeek
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J19 through the app: with coughs stored three weeks ago, picking Week on home's date range
 * picker loads this week and logs week_selected, and swiping the date switcher back one page
 * loads the week before and logs no choice.
 */
@RunWith(RobolectricTestRunner::class)
class DateRangePickerTest {
    @Before
    fun installWorkManager() = TestWorkManager.install()


    @Test
    fun weekTabLoadsThisWeekAndTheSwitcherStepsBackAWeek() {
        // The switcher's pages start at the first stored cough.
        storeCoughs(System.currentTimeMillis() - 21 * 86_400_000L)
        val home = openHome()
        val picker = home.findCachedView(R.id.drpHomeFragmentDatePicker) as DateRangePicker
        val selector = picker.findCachedView(R.id.drsvDateRangePickerDateType) as DateRangeTypeSelectorView
        val tabs = selector.findCachedView(R.id.tbDateRange) as TabLayout

        val chosen = choices().size
        tabs.getTabAt(1)!!.select()
        waitFor { home.homeViewModel.dateRange.value!!.dateRangeType == PeriodWeek }
        assertEquals(listOf("week_selected"), choices().drop(chosen))

        val week = home.homeViewModel.dateRange.value!!
        assertEquals(PeriodWeek, week.dateRangeType)
        val now = System.currentTimeMillis()
        assertTrue(now in week.startDate..week.endDate)
        assertEquals(7, Math.round((week.endDate - week.startDate + 1) / 86_400_000.0).toInt())

        val switcher = home.findCachedView(R.id.fdsHomeFragmentDateSwitcher) as RenleVik
        val pager = switcher.getPager() as ViewPager2
        shadowOf(Looper.getMainLooper()).idle()
        pager.setCurrentItem(pager.currentItem - 1, false)
        waitFor { home.homeViewModel.dateRange.value!!.startDate != week.startDate }

        val before = home.homeViewModel.dateRange.value!!
        assertEquals(PeriodWeek, before.dateRangeType)
        val day = Calendar.getInstance().apply { timeInMillis = week.startDate; add(Calendar.DAY_OF_YEAR, -7) }
        assertEquals(day.timeInMillis, before.startDate)
        // A swipe is no choice in the picker.
        assertEquals(chosen + 1, choices().size)
    }

    /** The picker's choices logged so far. */
    private fun choices() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.filter { it.endsWith("_selected") }
}
