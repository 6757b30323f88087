/*
 * Trigger checklist adapter without a row cap. Its selection mode decides, in updateItemStates,
 * whether unchecked triggers are enabled.
 */
package app.trigger;

import java.util.List;

import app.home.HomeFragmentCallback;
import app.home.HomeFragmentHandler;
import app.injection.Paths;

public final class TriggerSelectionAdapter extends TriggerAdapter {
    public boolean selectionMode;

    /**
     * Leaves both callbacks null, so TriggerAdapter.onCheckedChange skips its callback.
     */
    public TriggerSelectionAdapter() {
        super(null, null);
    }

    public TriggerSelectionAdapter(HomeFragmentCallback onTriggerCheckedClick, HomeFragmentHandler onItemClick) {
        super(onTriggerCheckedClick, onItemClick);
    }

    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void updateItemStates() {
        List<TriggerUiModel> currentItems = getCurrentList();
        int index = 0;
        for (TriggerUiModel t : currentItems) {
            if (index >= 0) {
                if (!t.isChecked) {
                    // Checked rows are left as they are, and only unchecked ones follow the mode.
                    // Every position is redrawn afterwards.
                    t.isEnabled = !selectionMode;
                }
                notifyItemChanged(index);
                index += 1;
            } else {
                Paths.throwIndexOverflow();
            }
        }
    }

}
