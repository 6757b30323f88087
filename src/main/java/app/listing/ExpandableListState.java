/*
 * Generic counterpart that snapshots size, expanded, items and enabled from the params once; the
 * getters return those fields without further work.
 */
package app.listing;

import java.util.List;

public final class ExpandableListState<ItemT> implements ListState<ItemT> {
    /**
     * Copied from params but read by no ListState method; callers reach it only through this
     * public field.
     */
    public final int size;
    public final boolean expanded;
    public final List<ItemT> items;
    public final boolean enabled;

    public ExpandableListState(ExpandableListParams<ItemT> params) {
        super();
        this.size = params.size;
        this.expanded = params.expanded;
        this.items = params.items;
        this.enabled = params.enabled;
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final List<ItemT> getItems() {
        return this.items;
    }
}
