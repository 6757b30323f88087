/*
 * Steps a DateValueSwitcherView's selected position one place back (actionId 0) or one place
 * forward (any other id), clamped so the position stays within the switcher's values.
 */
package daterange;

import android.view.View;

import com.dradavia.presentation.compound.daterangeselector.DateValueSwitcherView;

import app.display.Checks;

import stdhelpers.StdHelpers;

public final class DateValueStepListener implements View.OnClickListener {
    public final int actionId;
    public final DateValueSwitcherView view;

    public DateValueStepListener(DateValueSwitcherView dateValueSwitcherView, int i) {
        this.actionId = i;
        this.view = dateValueSwitcherView;
    }

    @Override
    public final void onClick(View view) {
        DateValueSwitcherView switcherView = this.view;
        switch (this.actionId) {
            case 0: {
                Checks.checkNotNullParameter(switcherView, "this$0");
                int position = switcherView.selectedItemPosition;
                // Stops at index 0: a click at position 0 is ignored rather than moving to -1.
                if (position > 0) {
                    position--;
                    switcherView.setSelectedItemPosition(position);
                }
                return;
            }
            default: {
                Checks.checkNotNullParameter(switcherView, "this$0");
                // Moves forward only while below the last index; with five values, a click at
                // position 4 leaves the selection where it is.
                if (switcherView.selectedItemPosition < StdHelpers.lastIndex(switcherView.values)) {
                    switcherView.setSelectedItemPosition(switcherView.selectedItemPosition + 1);
                }
                return;
            }
        }
    }
}
