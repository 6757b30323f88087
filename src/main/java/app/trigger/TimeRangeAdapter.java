/*
 * Binds time ranges to rows that show a start and end time. A row is enabled only if its range has
 * started and its triggerAmount is below five. Each bind installs a new ClickHandler for the
 * holder and item, and a status view appears once a range reaches five. All adapters share one
 * static diff callback.
 */
package app.trigger;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;

import app.click.ClickHandler;
import app.injection.Paths;
import app.timeformat.TimeFormatUtils;
import com.coughtracker.R;
import dialog.HourRangeFormat;
import renlevik.IndexHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;

public final class TimeRangeAdapter extends ListAdapter<TriggerTimeItem, TimeRangeViewHolder> {

    public final Function1 onItemClick;

    public static final IndexHolder DIFF_CALLBACK = new IndexHolder(3);

    public TimeRangeAdapter(Function1 onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(TimeRangeViewHolder holder, int position) {
        boolean isEnabled;
        int newVisibility;
        // Reads the item at the position argument given at bind time.
        TriggerTimeItem item = getItem(position);
        // Only past time ranges with fewer than 5 triggers can be selected
        isEnabled = item.triggerAmount < 5 && item.selectedDateRange.startDate < System.currentTimeMillis();
        View itemView = holder.itemView;
        itemView.setEnabled(isEnabled);
        // A new listener is built on every bind and replaces the old one, so a recycled row never
        // keeps its earlier item's click handler.
        itemView.setOnClickListener(new ClickHandler(5, holder, item));
        HourRangeFormat timeFormat = HourRangeFormat.instance;
        Context context = itemView.getContext();
        // The 24-hour setting is read at every bind, so a change to it shows up the next time the
        // row is bound.
        boolean firstHourType = DateFormat.is24HourFormat(context);

        // Both texts come from startDate alone. The last argument, 0 and then 1, is the only thing
        // that differs between them.
        Object[] formatArgs = new Object[]{TimeFormatUtils.formatTime(timeFormat,
                firstHourType, item.selectedDateRange.startDate, 0),
                TimeFormatUtils.formatTime(timeFormat, DateFormat.is24HourFormat(itemView.getContext()), item.selectedDateRange.startDate, 1)};
        ((AppCompatTextView) itemView.findViewById(R.id.tvAvailableTime)).setText(itemView.getContext().getString(R.string.home_screen_range_mask, formatArgs));
        View availableTimeView = itemView.findViewById(R.id.tvAvailableTime);
        ((AppCompatTextView) availableTimeView).setEnabled(item.triggerAmount < 5 && item.selectedDateRange.startDate < System.currentTimeMillis());
        View statusView = itemView.findViewById(R.id.tvAvailableTimeStatus);
        if (statusView != null) {
            // With 5 or more triggers the status view shows, and with 4 it stays hidden. This is
            // the same cutoff the enabled state uses.
            newVisibility = item.triggerAmount < 5 ? View.GONE : View.VISIBLE;
            statusView.setVisibility(newVisibility);
        }
    }

    @Override
    public TimeRangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onItemClick is only stored by the adapter and handed to each new holder.
        View inflated = Paths.inflateView(this, parent, R.layout.item_trigger_available_time);
        return new TimeRangeViewHolder(inflated, this.onItemClick);
    }

}
