/*
 * Captures the expanded flag, items and enabled flag from the params at construction and returns
 * them unchanged through the ListState getters.
 */
package app.listing;

import java.util.List;

public final class CollapsedListState implements ListState<Object> {
    public final boolean expanded;
    public final List<Object> items;
    public final boolean enabled;

    public CollapsedListState(ExpandableListParams<Object> params) {
        super();
        expanded = params.expanded;
        // Stores the same list reference, so changes made to that list later show through
        // getItems.
        items = params.items;
        enabled = params.enabled;
    }

    @Override
    public final boolean isExpanded() {
        return expanded;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final List<Object> getItems() {
        return items;
    }
}
