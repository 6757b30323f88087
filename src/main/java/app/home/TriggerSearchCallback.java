/*
 * Reacts to bottom sheet state changes for HomeFragment in one of two modes picked by index. Mode
 * 0 resets the trigger search when the sheet reaches state 5 or 6. Any other index only marks the
 * sheet hidden on state 5. Both modes then store in the view model whether the sheet is collapsed.
 */
package app.home;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.display.Checks;
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import app.trigger.ExpandableTriggerAdapter;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

public final class TriggerSearchCallback extends BottomSheetCallback {

    public final int index;
    public final HomeFragment fragment;

    public TriggerSearchCallback(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {}

    @Override
    public final void onStateChanged(View bs, int newState) {
        switch (index) {
            case 0:
                // On state 5 or 6 the general list is collapsed, both adapters drop their filter,
                // the search text is cleared and the keyboard is hidden, so the sheet reopens on
                // an unfiltered list.
                if (newState == 5 || newState == 6) {
                    ExpandableTriggerAdapter adapter = fragment.getGeneralAdapter();
                    adapter.expanded = false;
                    adapter.filterTriggers(null);
                    fragment.getOtherAdapter().filterTriggers(null);
                    EditText editText = (EditText) fragment.findCachedView(R.id.etSearchTriggers);
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }

                    Checks.hideKeyboard(editText);
                }

                boolean var7 = true;
                // Every state except 3 counts as collapsed; for example, state 6 sets collapsed to
                // true and state 3 sets it to false.
                fragment.getHomeViewModel().setSheetCollapsed(newState == 3 ? false : var7);
                break;
            default:
                // Only state 5 changes the shown flag, and only to false; nothing here sets it
                // back to true.
                if (newState == 5) {
                    fragment.getHomeViewModel().setSheetShown(false);
                }

                boolean var3;
                if (newState != 3) {
                    var3 = true;
                } else {
                    var3 = false;
                }

                fragment.getHomeViewModel().setSheetCollapsed(var3);
                break;
        }
    }
}
