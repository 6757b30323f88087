/*
 * Trigger checklist adapter that caps the submitted rows at four unless it is expanded or
 * showAllItems is set. It also keeps a selection mode that updateItemStates uses to enable or
 * disable unchecked rows.
 */
package app.trigger;

import java.util.ArrayList;
import java.util.List;

import app.collections.EmptyLists;
import app.collections.ListUtils;
import app.home.HomeFragmentCallback;
import app.home.HomeFragmentHandler;
import app.injection.Paths;

public final class ExpandableTriggerAdapter extends TriggerAdapter {
    public boolean expanded;
    public boolean selectionMode;
    public ArrayList<TriggerUiModel> selectedItems = new ArrayList<>();


    public ExpandableTriggerAdapter(HomeFragmentCallback onTriggerCheckedClick, HomeFragmentHandler onItemClick) {
        super(onTriggerCheckedClick, onItemClick);
    }

    @Override
    public void submitList(List<TriggerUiModel> newList) {
        // Null becomes the empty list. A 10-item list with neither flag set submits its first four
        // items, and a 4-item list passes through whole.
        List<TriggerUiModel> processedList;
        if (newList == null) {
            processedList = EmptyLists.INSTANCE;
        } else if (this.expanded || this.showAllItems || newList.size() <= 4) {
            processedList = newList;
        } else {
            processedList = ListUtils.take(newList, 4);
        }
        super.submitList(processedList);
    }

    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Applies the same four-row cap as submitList but also passes a commit callback. newList must
     * not be null, since its size is read.
     */
    public void submitListLimited(List<TriggerUiModel> newList, Runnable callback) {
        List<TriggerUiModel> processedList = newList;
        if (!expanded && !showAllItems && newList.size() > 4) {
            processedList = ListUtils.take(newList, 4);
        }
        super.submitList(processedList, callback);
    }

    /**
     * Walks the shown rows and notifies each position. Outside selection
     * mode, unchecked items become enabled.
     */
    public void updateItemStates() {
        int index = 0;
        for (TriggerUiModel t : getCurrentList()) {
            // The else branch runs only once the counter has wrapped past Integer.MAX_VALUE.
            if (index >= 0) {
                if (!t.isChecked) {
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
