/*
 * Adapter for the date switcher pager. It creates DateItemViewHolder items and writes each item's
 * title from its range, using a date format chosen by period type, with the checked state taken
 * from isSelected. The item list is held in c.f, which a counts and submitDateList replaces, while
 * RenleVikTask edits the isSelected flags in that list in place. The five formats are kotlin.Lazy
 * values built from the ProviderFactory date kinds and reached by every holder through its adapter
 * field.
 */
package renlevik;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.daterange.DateRangeDataModel;
import daterange.PeriodAll;
import daterange.PeriodMonth;
import daterange.PeriodType;
import daterange.PeriodWeek;
import daterange.PeriodYear;

import com.coughtracker.R;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import x3.f_2;
import x3.j0_2;
import x3.r1_2;
import kotlin.jvm.internal.Intrinsics;

public final class DateSwitcherAdapter extends j0_2 {
    /**
     * -1 means no pending position. RenleVikTask sets it and submitDateList resets it.
     */
    public int pendingPosition = -1;
    /**
     * Each format is read through getValue and cast to SimpleDateFormat: DATE_YEAR gives "yyyy",
     * DATE_MONTH_DAY "MMM dd", DATE_MONTH_YEAR "MMM yyyy", DATE_DAY_MONTH_YEAR "dd MMM yyyy" and
     * DATE_MONTH_DAY_YEAR "MMM dd, yyyy", all in the default locale.
     */
    public final kotlin.Lazy yearFormat = n6.i_2.n0(ProviderFactory.DATE_YEAR);
    public final kotlin.Lazy monthDayFormat = n6.i_2.n0(ProviderFactory.DATE_MONTH_DAY);
    public final kotlin.Lazy monthYearFormat = n6.i_2.n0(ProviderFactory.DATE_MONTH_YEAR);
    public final kotlin.Lazy dayMonthYearFormat = n6.i_2.n0(ProviderFactory.DATE_DAY_MONTH_YEAR);
    public final kotlin.Lazy monthDayYearFormat = n6.i_2.n0(ProviderFactory.DATE_MONTH_DAY_YEAR);

    public DateSwitcherAdapter() {
        // DateRangeUiModel.EMPTY is an IndexHolder callback that treats two items as the same, and
        // as unchanged, whenever equals says so.
        super(DateRangeUiModel.EMPTY);
    }

    @Override
    public final int a() {
        Collection collection = this.c.f;
        Intrinsics.checkNotNullExpressionValue(collection, "currentList");
        return collection.size();
    }

    @Override
    public final void f(r1_2 holder, int i) {
        DateItemViewHolder dateItemViewHolder = (DateItemViewHolder) holder;
        Object item = n(dateItemViewHolder.c());
        Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.adapterPosition)");
        DateRangeUiModel dateRangeUiModel = (DateRangeUiModel) item;
        CheckedTextView checkedTextView = (CheckedTextView) dateItemViewHolder.findTitleView(R.id.tvRenleVikTitle);
        if (checkedTextView != null) {
            checkedTextView.setChecked(dateRangeUiModel.isSelected);
        }
        DateRangeDataModel dateRangeDataModel = dateRangeUiModel.data;
        PeriodType periodType = dateRangeDataModel.dateRangeType;
        // PeriodAll shows only its start date, as day, month and year; its end date is not shown.
        boolean isAll = periodType instanceof PeriodAll;
        long startDate = dateRangeDataModel.startDate;
        DateSwitcherAdapter adapter = dateItemViewHolder.adapter;
        if (isAll) {
            CheckedTextView checkedTextView2 = (CheckedTextView) dateItemViewHolder.findTitleView(R.id.tvRenleVikTitle);
            if (checkedTextView2 != null) {
                // SimpleDateFormat accepts a Long here and treats it as epoch milliseconds.
                checkedTextView2.setText(((SimpleDateFormat) adapter.dayMonthYearFormat.getValue()).format(Long.valueOf(startDate)));
                return;
            }
            return;
        }
        // Week ranges and the fallback case show start and end through the home_screen_range_mask
        // string with two arguments; month and year show only the start date.
        boolean isWeek = periodType instanceof PeriodWeek;
        long endDate = dateRangeDataModel.endDate;
        View view = dateItemViewHolder.itemView;
        if (isWeek) {
            CheckedTextView checkedTextView3 = (CheckedTextView) dateItemViewHolder.findTitleView(R.id.tvRenleVikTitle);
            if (checkedTextView3 != null) {
                // Week ends use "MMM dd" with no year, so a week that crosses a year end shows no
                // year on either side.
                checkedTextView3.setText(view.getContext().getString(R.string.home_screen_range_mask, ((SimpleDateFormat) adapter.monthDayFormat.getValue()).format(Long.valueOf(startDate)), ((SimpleDateFormat) adapter.monthDayFormat.getValue()).format(Long.valueOf(endDate))));
            }
        } else if (periodType instanceof PeriodMonth) {
            CheckedTextView checkedTextView4 = (CheckedTextView) dateItemViewHolder.findTitleView(R.id.tvRenleVikTitle);
            if (checkedTextView4 != null) {
                checkedTextView4.setText(((SimpleDateFormat) adapter.monthYearFormat.getValue()).format(Long.valueOf(startDate)));
            }
        } else if (periodType instanceof PeriodYear) {
            CheckedTextView checkedTextView5 = (CheckedTextView) dateItemViewHolder.findTitleView(R.id.tvRenleVikTitle);
            if (checkedTextView5 != null) {
                checkedTextView5.setText(((SimpleDateFormat) adapter.yearFormat.getValue()).format(Long.valueOf(startDate)));
            }
        } else {
            CheckedTextView checkedTextView6 = (CheckedTextView) dateItemViewHolder.findTitleView(R.id.tvRenleVikTitle);
            if (checkedTextView6 != null) {
                checkedTextView6.setText(view.getContext().getString(R.string.home_screen_range_mask, ((SimpleDateFormat) adapter.monthDayYearFormat.getValue()).format(Long.valueOf(startDate)), ((SimpleDateFormat) adapter.monthDayYearFormat.getValue()).format(Long.valueOf(endDate))));
            }
        }
    }

    @Override
    public final r1_2 g(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated with attachToRoot false, since the list attaches the view itself; the holder
        // keeps this adapter so it can reach the formats.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_fast_date_switcher_date, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026cher_date, parent, false)");
        return new DateItemViewHolder(this, inflate);
    }

    public final void submitDateList(List list, Runnable runnable) {
        PeriodType periodType;
        // Resetting first means a highlight position recorded against the old list is not reused
        // for the new one.
        this.pendingPosition = -1;
        f_2 differ = this.c;
        List currentList = differ.f;
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // Compares the period type of the first item in the current and new lists. An empty or
        // null list counts as null, so two empty lists match, while an empty list against a
        // non-empty one does not.
        DateRangeUiModel dateRangeUiModel = (DateRangeUiModel) CollectionsKt.firstOrNull(currentList);
        DateRangeUiModel dateRangeUiModel2 = list != null ? (DateRangeUiModel) CollectionsKt.firstOrNull(list) : null;
        PeriodType periodType2 = null;
        if (dateRangeUiModel != null) {
            DateRangeDataModel dateRangeDataModel = dateRangeUiModel.data;
            if (dateRangeDataModel != null) {
                periodType = dateRangeDataModel.dateRangeType;
            } else {
                periodType = null;
            }
        } else {
            periodType = null;
        }
        if (dateRangeUiModel2 != null) {
            DateRangeDataModel dateRangeDataModel2 = dateRangeUiModel2.data;
            if (dateRangeDataModel2 != null) {
                periodType2 = dateRangeDataModel2.dateRangeType;
            }
        } else {
            periodType2 = null;
        }
        if (!Intrinsics.areEqual(periodType, periodType2)) {
            // o(null) runs only when the period type changes, and always before the new list is
            // handed to differ.b with the callback.
            o(null);
        }
        differ.b(list, runnable);
    }
}
