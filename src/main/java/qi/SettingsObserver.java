/*
 * Single-argument callback for the statistic notification settings fragment; the mode fixed at
 * construction decides how invoke treats its argument. Mode 0 takes a Throwable and, when the
 * fragment has a context, shows the message its error handler gives for it. Mode 1 takes a
 * NotificationsEnabledModel and sets the daily, weekly and monthly switches from its three flags.
 * Mode 2, 3 and any other value take a Boolean and hand it to attachSwitchListener, which reads
 * mode again to pick one switch. Every branch returns UnitValue.INSTANCE.
 */
package qi;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment;

import app.display.Checks;

import error.ErrorMessageResolver;

import kotlin.jvm.functions.Function1;

import helpers.DebugLog;

import lambdas.FunctionBase;

import util.Paths;

import notifications.NotificationsEnabledModel;

import units.UnitValue;

public final class SettingsObserver extends FunctionBase implements Function1 {
    public final int mode;
    public final StatisticNotificationSettingsFragment fragment;

    public SettingsObserver(StatisticNotificationSettingsFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Applies a Boolean to one switch chosen by mode: 2 picks daily, 3 weekly, and every other
     * value monthly. The switch goes to DebugLog.setCheckedSilently with the listener the fragment
     * keeps for that same switch, read from its delegate. Called with mode 0 or 1, it falls into
     * the monthly branch. A switch that findCachedView does not return is skipped.
     */
    public final void attachSwitchListener(Boolean bool) {
        int i = mode;
        StatisticNotificationSettingsFragment fragment = this.fragment;
        switch (i) {
            case 2:
                SwitchCompat scStatisticSettingsDaily = (SwitchCompat) fragment.findCachedView(R.id.scStatisticSettingsDaily);
                if (scStatisticSettingsDaily != null) {
                    // The value is null-checked only once the switch is found. With no switch, the
                    // method returns before any check.
                    Checks.checkNotNullExpressionValue(bool, "it");
                    DebugLog.setCheckedSilently(scStatisticSettingsDaily, bool, (CompoundButton.OnCheckedChangeListener) fragment.dailyListener$delegate.getValue());
                    return;
                }
                return;
            case 3:
                SwitchCompat scStatisticSettingsWeekly = (SwitchCompat) fragment.findCachedView(R.id.scStatisticSettingsWeekly);
                if (scStatisticSettingsWeekly != null) {
                    Checks.checkNotNullExpressionValue(bool, "it");
                    DebugLog.setCheckedSilently(scStatisticSettingsWeekly, bool, (CompoundButton.OnCheckedChangeListener) fragment.weeklyListener$delegate.getValue());
                    return;
                }
                return;
            default:
                SwitchCompat scStatisticSettingsMonthly = (SwitchCompat) fragment.findCachedView(R.id.scStatisticSettingsMonthly);
                if (scStatisticSettingsMonthly != null) {
                    Checks.checkNotNullExpressionValue(bool, "it");
                    DebugLog.setCheckedSilently(scStatisticSettingsMonthly, bool, (CompoundButton.OnCheckedChangeListener) fragment.monthlyListener$delegate.getValue());
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        int i = mode;
        StatisticNotificationSettingsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Throwable exception = (Throwable) obj;
                // getContext gives null when the fragment has no host, and then the error is
                // dropped without a message.
                Context context = fragment.getContext();
                if (context != null) {
                    int ignored = StatisticNotificationSettingsFragment.DEFAULT_INDEX;
                    ErrorMessageResolver errorsHandler = fragment.getErrorsHandler();
                    Checks.checkNotNullExpressionValue(exception, "it");
                    Paths.showMessage(context, errorsHandler.getErrorMessage(exception));
                }
                return unit;
            case 1:
                // Each switch is set on its own, so a missing view still leaves the others
                // updated. This path uses plain setChecked, not DebugLog.setCheckedSilently as
                // attachSwitchListener does.
                NotificationsEnabledModel notificationsEnabledModel = (NotificationsEnabledModel) obj;
                SwitchCompat scStatisticSettingsDaily = (SwitchCompat) fragment.findCachedView(R.id.scStatisticSettingsDaily);
                if (scStatisticSettingsDaily != null) {
                    scStatisticSettingsDaily.setChecked(notificationsEnabledModel.dailyEnabled);
                }
                SwitchCompat scStatisticSettingsWeekly = (SwitchCompat) fragment.findCachedView(R.id.scStatisticSettingsWeekly);
                if (scStatisticSettingsWeekly != null) {
                    scStatisticSettingsWeekly.setChecked(notificationsEnabledModel.weeklyEnabled);
                }
                SwitchCompat scStatisticSettingsMonthly = (SwitchCompat) fragment.findCachedView(R.id.scStatisticSettingsMonthly);
                if (scStatisticSettingsMonthly != null) {
                    scStatisticSettingsMonthly.setChecked(notificationsEnabledModel.monthlyEnabled);
                }
                return unit;
            case 2:
                attachSwitchListener((Boolean) obj);
                return unit;
            case 3:
                attachSwitchListener((Boolean) obj);
                return unit;
            default:
                attachSwitchListener((Boolean) obj);
                return unit;
        }
    }
}
