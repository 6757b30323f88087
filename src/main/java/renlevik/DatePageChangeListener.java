/*
 * Reacts when the date pager settles on a page. Unless the switcher's needsUpdate flag is set, it
 * copies the page's range type and bounds into the switcher, clears the month, year and manual
 * pickers on the home screen and asks the home view model to load that range. In every case it
 * then posts a mode-2 RenleVikTask to move the highlight and clears needsUpdate, so needsUpdate
 * suppresses the load for one page change only.
 */
package renlevik;

import androidx.viewpager2.widget.ViewPager2;

import app.daterange.DateRangeDataModel;
import app.connectivity.BaseFragment;
import logging.DebugLog;
import daterange.PeriodType;

import com.coughtracker.R;
import com.dradavia.presentation.compound.daterangeselector.DateRangePicker;
import com.dradavia.presentation.compound.daterangeselector.pickers.ManualDatePicker;
import com.dradavia.presentation.compound.daterangeselector.pickers.MonthPicker;
import com.dradavia.presentation.compound.daterangeselector.pickers.YearPicker;
import com.dradavia.presentation.compound.renlevik.RenleVik;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DatePageChangeListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final RenleVik switcher;

    public DatePageChangeListener(RenleVik renleVik) {
        this.switcher = renleVik;
    }

    @Override
    public final void onPageSelected(int position) {
        DebugLog.log(this, "onPageSelected position = " + position);
        RenleVik renleVik = this.switcher;
        if (!renleVik.needsUpdate) {
            // getOrNull gives null for a position outside shownData; in that case nothing is
            // loaded, but the highlight task is still posted.
            DateRangeUiModel dateRangeUiModel = (DateRangeUiModel) CollectionsKt.getOrNull(renleVik.shownData, position);
            if (dateRangeUiModel != null) {
                DateRangeDataModel dateRangeDataModel = dateRangeUiModel.data;
                renleVik.rangeType = dateRangeDataModel.dateRangeType;
                renleVik.lastStart = dateRangeDataModel.startDate;
                renleVik.lastEnd = dateRangeDataModel.endDate;
                DateSelectionObserver onDateSelectedListener = renleVik.getOnDateSelectedListener();
                if (onDateSelectedListener != null) {
                    long startDate = dateRangeDataModel.startDate;
                    long endDate = dateRangeDataModel.endDate;
                    // The listener must be a HomeFragment; any other DateSelectionObserver makes
                    // this cast throw.
                    HomeFragment fragment = (HomeFragment) onDateSelectedListener;
                    PeriodType periodType = dateRangeDataModel.dateRangeType;
                    Intrinsics.checkNotNullParameter(periodType, "type");
                    // Each picker is cleared only if it is found. If the date picker itself is
                    // missing, all three are skipped and the range is still loaded.
                    DateRangePicker picker = (DateRangePicker) fragment.findCachedView(R.id.drpHomeFragmentDatePicker);
                    if (picker != null) {
                        MonthPicker monthPicker = (MonthPicker) picker.findCachedView(R.id.mpDatePagePickerMonthPicker);
                        if (monthPicker != null) {
                            monthPicker.clearSelection();
                        }
                        YearPicker yearPicker = (YearPicker) picker.findCachedView(R.id.ypDatePagePickerYearPicker);
                        if (yearPicker != null) {
                            yearPicker.clearSelection();
                        }
                        ManualDatePicker manualDatePicker = (ManualDatePicker) picker.findCachedView(R.id.mdpDateRangePickerManualDate);
                        if (manualDatePicker != null) {
                            manualDatePicker.clearSelection();
                        }
                    }
                    fragment.getHomeViewModel().loadDateRange(periodType, startDate, endDate, BaseFragment.loadOptions());
                }
            }
        }
        ViewPager2 viewPager2 = (ViewPager2) renleVik.getPager();
        if (viewPager2 != null) {
            // Posting defers the highlight change to a later pass of the main loop instead of
            // running it inside the page callback.
            viewPager2.post(new RenleVikTask(renleVik, position, 2));
        }
        // Cleared after use whether or not the load ran, so the next page change loads again.
        renleVik.needsUpdate = false;
    }
}
