/*
 * Base adapter for trigger checklists that keeps the full list from the view model and a currently
 * shown list. updateTriggers stores the full list and resets the shown list to it, while
 * filterTriggers swaps in a filtered list. Both end in submitList, which subclasses override to
 * cap rows. Binding copies each trigger's title, checked state and enabled state onto its row.
 * Each new holder gets a LambdaDispatcher bound to this adapter as its checked-change callback.
 */
package app.trigger;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import app.filter.TriggerFilter;
import app.home.HomeFragmentCallback;
import app.home.HomeFragmentHandler;
import app.injection.Paths;
import com.coughtracker.R;
import renlevik.IndexHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui3.LambdaDispatcher;

import java.util.ArrayList;
import java.util.List;

public abstract class TriggerAdapter extends ListAdapter<TriggerUiModel, TriggerViewHolder> implements Filterable {
    public static final IndexHolder DIFF_CALLBACK = new IndexHolder(4);
    public final Function2 onTriggerCheckedClick;
    public final Function1 onItemClick;
    public boolean showAllItems;
    /**
     * The full list last passed to updateTriggers, which filterTriggers(null) falls back to.
     */
    public List<TriggerUiModel> originalItems;
    /**
     * The list currently submitted: either originalItems itself or a filtered list.
     */
    public List<TriggerUiModel> triggers = new ArrayList<>();

    public TriggerAdapter(HomeFragmentCallback onTriggerCheckedClick, HomeFragmentHandler onItemClick) {
        super(DIFF_CALLBACK);
        this.onTriggerCheckedClick = onTriggerCheckedClick;
        this.onItemClick = onItemClick;
        this.originalItems = new ArrayList<>();
    }


    @Override
    public void onBindViewHolder(TriggerViewHolder holder, int position) {
        // Reads the item at the position argument given at bind time.
        TriggerUiModel trigger = getItem(position);
        // The enabled flag goes to both the name and the checkbox, and the typeface follows
        // isChecked so that checked rows appear bold.
        final TriggerUiModel item = trigger;
        View itemView = holder.itemView;
        View nameView = itemView.findViewById(R.id.tvTriggerName);
        ((TextView) nameView).setText(item.title);
        View checkBoxView = itemView.findViewById(R.id.cbTriggerSelected);
        ((CheckBox) checkBoxView).setChecked(item.isChecked);
        View nameViewForState = itemView.findViewById(R.id.tvTriggerName);
        ((TextView) nameViewForState).setEnabled(item.isEnabled);
        View checkBoxViewForState = itemView.findViewById(R.id.cbTriggerSelected);
        ((CheckBox) checkBoxViewForState).setEnabled(item.isEnabled);
        holder.updateTypeface(item.isChecked);
    }


    @Override
    public TriggerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflated = Paths.inflateView(this, parent, R.layout.item_trigger);
        LambdaDispatcher checkedClickCallback = new LambdaDispatcher(this, 12);
        return new TriggerViewHolder(inflated, checkedClickCallback);
    }

    public abstract boolean isSelectionMode();

    public abstract void updateItemStates();

    /**
     * The full list from the view model. The search filters it.
     */
    public void updateTriggers(List<TriggerUiModel> items) {
        this.originalItems = items;
        // Null clears any filter, so a new full list always replaces a filtered view.
        filterTriggers(null);
    }

    /**
     * Shows the given (filtered) list; null shows the full list again.
     */
    public void filterTriggers(List<TriggerUiModel> list) {
        this.triggers = list == null ? this.originalItems : list;
        submitList(this.triggers);
    }

    /**
     * The number of rows before the collapsed list's cap.
     */
    public int getItems() {
        // Counts triggers, not shown rows. With 10 triggers and a collapsed
        // ExpandableTriggerAdapter this returns 10 while only 4 rows are visible.
        return this.triggers.size();
    }

    public void onCheckedChange(boolean isChecked, TriggerUiModel item) {
        // The callback is null when the adapter is built through TriggerSelectionAdapter's
        // no-argument constructor, so the call is skipped.
        if (this.onTriggerCheckedClick != null) {
            this.onTriggerCheckedClick.invoke(isChecked, item);
        }
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter that is bound to this adapter.
        return new TriggerFilter(this);
    }

}
