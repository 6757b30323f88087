/*
 * One click listener class serves two controls of an AnonymousDateRangePicker, chosen by the
 * actionId given at construction. Action 0 collapses the picker through Checks.collapse when the
 * picker has an onClickListener. Any other id treats that listener as a HomeFragment, sends a
 * demo-mode sign-in analytics event and navigates from the home screen to the welcome screen.
 */
package daterange;

import android.view.View;

import com.coughtracker.R;
import com.dradavia.presentation.compound.daterangeselector.AnonymousDateRangePicker;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import analytics2.AnalyticsTracker;
import analytics2.DemoModeSignInClickEvent;

import app.display.Checks;
import app.connectivity.BaseFragment;

import navdirections.NavAction;
import navhelpers.NavigationHelpers;

public final class DateRangePickerClickListener implements View.OnClickListener {
    public final int actionId;
    public final AnonymousDateRangePicker picker;

    public DateRangePickerClickListener(AnonymousDateRangePicker anonymousDateRangePicker, int i) {
        this.actionId = i;
        this.picker = anonymousDateRangePicker;
    }

    @Override
    public final void onClick(View view) {
        AnonymousDateRangePicker picker = this.picker;
        switch (this.actionId) {
            case 0: {
                int stability = AnonymousDateRangePicker.STABILITY;
                Checks.checkNotNullParameter(picker, "this$0");
                // Collapsing only happens while a listener is attached; with none set, the click
                // does nothing.
                if (picker.onClickListener != null) {
                    Checks.collapse(picker);
                }
                return;
            }
            default: {
                int stability = AnonymousDateRangePicker.STABILITY;
                Checks.checkNotNullParameter(picker, "this$0");
                AnonymousPickerClickListener listener = picker.onClickListener;
                if (listener != null) {
                    // The cast assumes the picker's listener is a HomeFragment; any other listener
                    // type throws ClassCastException here.
                    BaseFragment fragment = (HomeFragment) listener;
                    fragment.getAnalyticsHelper();
                    AnalyticsTracker.send(DemoModeSignInClickEvent.INSTANCE);
                    Checks.navigateSafely(NavigationHelpers.findNavController(fragment), new NavAction(R.id.action_homeFragment_to_welcomeFragment));
                }
                return;
            }
        }
    }
}
