package app.filter;

import android.widget.Filter;

import app.trigger.TriggerAdapter;
import app.trigger.TriggerUiModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The trigger search: keeps the adapter's triggers whose title contains the typed text, ignoring
 * case. Empty text gives the full, collapsed list back.
 */
public final class TriggerFilter extends Filter {
    public final TriggerAdapter adapter;

    public TriggerFilter(TriggerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<TriggerUiModel> all = adapter.originalItems;
        FilterResults results = new FilterResults();
        if (constraint == null || constraint.length() == 0) {
            results.values = all;
            results.count = all.size();
            return results;
        }
        String query = constraint.toString().toLowerCase(Locale.getDefault());
        ArrayList<TriggerUiModel> found = new ArrayList<>();
        for (TriggerUiModel trigger : all) {
            if (trigger.title.toLowerCase(Locale.getDefault()).contains(query)) {
                found.add(trigger);
            }
        }
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Search results are shown whole; the show more button is hidden while searching.
        adapter.showAllItems = constraint != null && constraint.length() > 0;
        adapter.filterTriggers((List<TriggerUiModel>) results.values);
    }
}
