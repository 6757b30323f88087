/*
 * Adapts a ListSnapshot to ListState by copying its items and enabled flag; it never reports
 * itself expanded.
 */
package app.listing;

import app.flow.ListSnapshot;

import java.util.List;

public final class ReadOnlyListState<T> implements ListState<T> {

    public final List<T> items;
    public final boolean enabled;

    public ReadOnlyListState(ListSnapshot state) {
        super();
        // Unchecked cast: element types are not verified here, only where items are later read as
        // T.
        items = (List<T>) state.items;
        enabled = state.enabled;
    }

    @Override
    public final boolean isExpanded() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final List<T> getItems() {
        return items;
    }
}
