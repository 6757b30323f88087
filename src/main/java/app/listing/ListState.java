/*
 * Read-only view shared by the list states: enabled flag, expanded flag and items.
 */
package app.listing;

import java.util.List;

public interface ListState<E> {
    public abstract boolean isEnabled();

    public abstract boolean isExpanded();

    public abstract List<E> getItems();
}
