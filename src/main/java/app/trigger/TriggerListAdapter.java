/*
 * Displays a mixed list of time headers and trigger groups. getItemViewType maps each row to its
 * layout id. onCreateViewHolder inflates that layout into a TriggerGroupViewHolder whose viewType
 * is 0 for a header and 1 for a group, and onBindViewHolder switches on it. Header rows show a
 * start and end hour text, while group rows pass their trigger titles to a TriggerGroup view and
 * show or hide a divider.
 */
package app.trigger;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import app.collections.CollectionUtils;
import app.injection.Paths;
import app.timeformat.TimeFormatUtils;
import com.coughtracker.R;
import com.dradavia.triggergroup.TriggerGroup;
import dialog.HourLabelFormat;
import renlevik.IndexHolder;
import kotlin.jvm.functions.Function2;
import ui3.LambdaDispatcher;

import java.util.ArrayList;

public final class TriggerListAdapter extends ListAdapter<ListItem, BaseViewHolder> {
    public final boolean highlighted;
    public final Function2 onTriggerRemoveClick;
    public static final IndexHolder DIFF_CALLBACK = new IndexHolder(5);

    public TriggerListAdapter(boolean highlighted, LambdaDispatcher onTriggerRemoveClick) {
        super(DIFF_CALLBACK);
        this.highlighted = highlighted;
        this.onTriggerRemoveClick = onTriggerRemoveClick;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = getItem(position);
        // Layout ids double as view types, which lets onCreateViewHolder inflate the view type
        // directly.
        return (item instanceof TriggerHeader) ? R.layout.item_time_header : R.layout.item_user_trigger;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Reads the item at the position argument given at bind time.
        ListItem model = getItem(position);
        ListItem item = model;
        // The cast holds because every holder this adapter creates is a TriggerGroupViewHolder.
        int viewType = ((TriggerGroupViewHolder) holder).viewType;
        View itemView = ((TriggerGroupViewHolder) holder).itemView;
        switch (viewType) {
            case 0:
                long timeHeader = ((TriggerHeader) item).timestamp;
                // Both halves of the text come from the header timestamp. Only the last argument,
                // 0 or 1, differs between them.
                String hourFormat = itemView.getContext().getString(R.string.home_screen_range_mask, new Object[]{TimeFormatUtils.formatTime(HourLabelFormat.instance, DateFormat.is24HourFormat(itemView.getContext()), timeHeader, 0),
                        TimeFormatUtils.formatTime(HourLabelFormat.instance, DateFormat.is24HourFormat(itemView.getContext()), timeHeader, 1)});
                View headerView = itemView.findViewById(R.id.tvTimeHeader);
                ((TextView) headerView).setText(hourFormat);
                break;
            default:
                TriggerContent data = (TriggerContent) item;
                View triggerGroupView = itemView.findViewById(R.id.triggerGroup);
                ArrayList<String> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(data.triggers));
                for (TriggerUiModel trigger : data.triggers) {
                    list.add(trigger.title);
                }
                ((TriggerGroup) triggerGroupView).setTriggers(list);
                View dividerView = itemView.findViewById(R.id.viewDateRangeDividerSecond);
                // isVisible controls only this second divider, and GONE also frees the space it
                // takes.
                dividerView.setVisibility(data.isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        Function2 onTriggerRemoveClick;
        View inflated;
        switch (viewType) {
            case R.layout.item_time_header:
                inflated = Paths.inflateView(this, parent, viewType);
                holder = new TriggerGroupViewHolder(this, inflated);
                break;
            case R.layout.item_user_trigger:
                inflated = Paths.inflateView(this, parent, viewType);
                onTriggerRemoveClick = this.onTriggerRemoveClick;
                holder = new TriggerGroupViewHolder(this, inflated, onTriggerRemoveClick);
                break;
            default:
                // Any view type other than the two layouts returned by getItemViewType ends up
                // here.
                throw new IllegalArgumentException("This viewType not implemented!");
        }

        return holder;
    }
}
