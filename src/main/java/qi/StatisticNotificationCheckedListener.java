/*
 * Checked-change listener for the statistic notification settings fragment that forwards a
 * switch's new state to the fragment's NotificationsViewModel. The mode fixed at construction
 * picks the block launched in the view model's scope. Mode 0 launches SetRealtimeEnabled, mode 1
 * SetRemoteEnabled, and any other value SetLocalEnabled; each block gets the view model, isChecked
 * and null.
 */
package qi;

import android.widget.CompoundButton;

import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment;

import app.display.Checks;

import app.sync2.NotificationsViewModel;
import app.sync2.SetLocalEnabled;
import app.sync2.SetRealtimeEnabled;
import app.sync2.SetRemoteEnabled;

import helpers.Launchers;

import net.renvanix.ViewModelScopeKt;

public final class StatisticNotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final StatisticNotificationSettingsFragment fragment;

    public StatisticNotificationCheckedListener(StatisticNotificationSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = mode;
        StatisticNotificationSettingsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Checks.checkNotNullParameter(fragment, "this$0");
                int ignored = StatisticNotificationSettingsFragment.DEFAULT_INDEX;
                // The view model is fetched from the fragment on each change; the listener itself
                // stores only the fragment and the mode.
                NotificationsViewModel viewModel = fragment.getViewModel();
                // The null, 0 and 3 arguments are identical in all three branches, so only the
                // launched block tells the modes apart.
                Launchers.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new SetRealtimeEnabled(viewModel, isChecked, null), 3);
                return;
            case 1:
                Checks.checkNotNullParameter(fragment, "this$0");
                ignored = StatisticNotificationSettingsFragment.DEFAULT_INDEX;
                NotificationsViewModel viewModel2 = fragment.getViewModel();
                Launchers.launch(ViewModelScopeKt.getViewModelScope(viewModel2), null, 0, new SetRemoteEnabled(viewModel2, isChecked, null), 3);
                return;
            default:
                Checks.checkNotNullParameter(fragment, "this$0");
                ignored = StatisticNotificationSettingsFragment.DEFAULT_INDEX;
                NotificationsViewModel viewModel3 = fragment.getViewModel();
                Launchers.launch(ViewModelScopeKt.getViewModelScope(viewModel3), null, 0, new SetLocalEnabled(viewModel3, isChecked, null), 3);
                return;
        }
    }
}
