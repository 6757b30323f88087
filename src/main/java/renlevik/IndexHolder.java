package renlevik;

/**
 * Holds a single int index and no other state.
 */
public final class IndexHolder extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    // Every list compares its items by equality, for identity and for contents.
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
