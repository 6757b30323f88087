/*
 * Click handler for the statistic notification settings fragment, with the action chosen by the
 * mode fixed at construction. Mode 0 navigates up the fragment's navigation stack. Mode 1 flips
 * the daily switch, mode 2 the weekly switch, and any other value the monthly switch. Each flip
 * happens only when findCachedView returns the switch; otherwise the click does nothing.
 */
package qi;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment;

import app.display.Checks;

import navhost.NavHostHelper;

public final class StatisticNotificationClickListener implements View.OnClickListener {
    public final int mode;
    public final StatisticNotificationSettingsFragment fragment;

    public StatisticNotificationClickListener(StatisticNotificationSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        StatisticNotificationSettingsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int ignored = StatisticNotificationSettingsFragment.DEFAULT_INDEX;
                Checks.checkNotNullParameter(fragment, "this$0");
                NavHostHelper.findNavController(fragment).navigateUp();
                return;
            case 1:
                ignored = StatisticNotificationSettingsFragment.DEFAULT_INDEX;
                Checks.checkNotNullParameter(fragment, "this$0");
                SwitchCompat scStatisticSettingsDaily = (SwitchCompat) fragment.findCachedView(R.id.scStatisticSettingsDaily);
                if (scStatisticSettingsDaily != null) {
                    // toggle() changes the switch through setChecked, so any
                    // OnCheckedChangeListener on the switch hears the new state, just as when the
                    // switch itself is tapped.
                    scStatisticSettingsDaily.toggle();
                    return;
                }
                return;
            case 2:
                ignored = StatisticNotificationSettingsFragment.DEFAULT_INDEX;
                Checks.checkNotNullParameter(fragment, "this$0");
                SwitchCompat scStatisticSettingsWeekly = (SwitchCompat) fragment.findCachedView(R.id.scStatisticSettingsWeekly);
                if (scStatisticSettingsWeekly != null) {
                    scStatisticSettingsWeekly.toggle();
                    return;
                }
                return;
            // Mode 3, or any value other than 0, 1 and 2, ends here, so such a mode flips the
            // monthly switch.
            default:
                ignored = StatisticNotificationSettingsFragment.DEFAULT_INDEX;
                Checks.checkNotNullParameter(fragment, "this$0");
                SwitchCompat scStatisticSettingsMonthly = (SwitchCompat) fragment.findCachedView(R.id.scStatisticSettingsMonthly);
                if (scStatisticSettingsMonthly != null) {
                    scStatisticSettingsMonthly.toggle();
                    return;
                }
                return;
        }
    }
}
