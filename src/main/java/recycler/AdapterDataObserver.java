// A RecyclerView.AdapterDataObserver, chosen by kind: 3 updates an EmptyRecyclerView's empty state
// whenever its adapter's data changes.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.dradavia.presentation.compound.recyclerview.EmptyRecyclerView;

public final class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
    public final Object target;
    public final int kind;

    public AdapterDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Only kind 3 acts: target is then cast to EmptyRecyclerView, so a kind 3 observer must be
     * built with one or the cast throws.
     */
    private void changed() {
        if (kind == 3) {
            ((EmptyRecyclerView) target).updateEmptyState();
        }
    }

    @Override
    public void onChanged() {
        changed();
    }

    /**
     * Inserts and removes take the same path as onChanged; item changes and moves fall to the base
     * class's empty handlers.
     */
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        changed();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        changed();
    }
}
