/*
 * One click listener class serves many home screen views, and the code given at construction
 * chooses the action. Each code runs one action against the bound HomeFragment. The actions are:
 * toggling the recording switch through the view model; navigating to settings, share or recording
 * settings; opening the pause sheet, the service-not-running dialog, the low battery warning or
 * the muted-microphone dialog; toggling a date picker; or expanding the trigger list. The listener
 * keeps no state of its own. Everything it reads or changes lives in the fragment, its views, its
 * adapter or its view model.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import coroutines.CoroutineLauncher;
import app.connectivity.BaseFragment;
import app.dashboard.HomeViewModel;
import app.dashboard.RebuildEventsContinuation;
import app.dialogs.ServiceMutedDialog;
import app.display.Checks;
import app.lifecycle.ViewModelKt;
import app.handler.MainNavigationHandler;
import app.nav.NavAction;
import app.navigation.BuildersKt;
import app.pause.PauseServiceFragment;
import app.trigger.ExpandableTriggerAdapter;

import com.coughtracker.R;
import com.dradavia.presentation.compound.daterangeselector.AnonymousDateRangePicker;
import com.dradavia.presentation.compound.daterangeselector.DateRangePicker;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import analytics2.AnalyticsTracker;
import analytics2.DemoModePreviousPeriodClickEvent;
import analytics2.MicrophoneMutedPopupViewEvent;

import home.DialogFactory;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * Selects the branch of onClick and stays fixed for the listener's lifetime.
     */
    public final int code;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int code) {
        this.code = code;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 0:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    HomeViewModel viewModel = fragment.getHomeViewModel();
                    // The new state is the inverse of the switch's current checked state; for
                    // example, a checked switch yields enabled = false.
                    final boolean enabled = !((SwitchCompat) fragment.findCachedView(R.id.swHomeFragment)).isChecked();
                    // The rebuild runs as a coroutine in the view model's scope, so its lifetime
                    // follows the view model rather than this click or the fragment's view.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new RebuildEventsContinuation(viewModel, null, enabled), 3);
                    return;
                }
            case 1:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    // Codes 1, 2 and 5 differ only in the navigation action id passed to the
                    // fragment's nav controller.
                    Checks.navigate(BuildersKt.findNavController(fragment), new NavAction(R.id.action_homeFragment_to_settingsFragment));
                    return;
                }
            case 2:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    Checks.navigate(BuildersKt.findNavController(fragment), new NavAction(R.id.action_homeFragment_to_shareFragment));
                    return;
                }
            case 3:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    // Codes 3 and 9 run the same steps: the pause sheet is shown in the fragment's
                    // child fragment manager along with its analytics helper.
                    DialogFactory companion = PauseServiceFragment.Companion;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Checks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    companion.show(childFragmentManager, fragment.getAnalyticsHelper());
                    return;
                }
            case 4:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    fragment.showServiceNotRunningDialog();
                    return;
                }
            case 5:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    Checks.navigate(BuildersKt.findNavController(fragment), new NavAction(R.id.action_homeFragment_to_recordingSettingsFragment));
                    return;
                }
            case 6:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    // Whether the user is anonymous decides which picker toggles. A visible picker
                    // hides and a hidden one shows.
                    if (!BaseFragment.isAnonymousUser()) {
                        View picker = (DateRangePicker) fragment.findCachedView(R.id.drpHomeFragmentDatePicker);
                        if (picker != null) {
                            if (picker.getVisibility() == View.VISIBLE) {
                                Checks.hide(picker);
                            } else {
                                Checks.show(picker);
                            }
                        }
                    } else {
                        View picker = (AnonymousDateRangePicker) fragment.findCachedView(R.id.drpHomeFragmentAnonymousDatePicker);
                        if (picker != null) {
                            if (picker.getVisibility() == View.VISIBLE) {
                                Checks.hide(picker);
                            } else {
                                Checks.show(picker);
                            }
                        }

                        // The picker is looked up again after the toggle. The demo-mode event is
                        // therefore sent only when this click made the anonymous picker visible.
                        // Hiding it sends nothing, and the signed-in picker never sends the event.
                        View anonymousPicker = (AnonymousDateRangePicker) fragment.findCachedView(R.id.drpHomeFragmentAnonymousDatePicker);
                        Checks.checkNotNullExpressionValue(anonymousPicker, "drpHomeFragmentAnonymousDatePicker");
                        if (anonymousPicker.getVisibility() == View.VISIBLE) {
                            fragment.getAnalyticsHelper();
                            AnalyticsTracker.dispatch(DemoModePreviousPeriodClickEvent.INSTANCE);
                        }
                    }

                    return;
                }
            case 7:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    // mainNavigation is read once into a local; the handler must be a
                    // MainActivity, or the cast below throws ClassCastException.
                    MainNavigationHandler navigation = fragment.mainNavigation;
                    // The low battery warning shows only when a main navigation handler is attached.
                    if (navigation != null) {
                        ((MainActivity) navigation).showLowBatteryWarning();
                    }

                    return;
                }
            case 8:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    // The clicked view's selected flag is flipped first and then serves as the
                    // show-more state; for example, a selected view becomes unselected, giving
                    // showMore false and a collapsed list.
                    view.setSelected(!view.isSelected());
                    boolean showMore = view.isSelected();
                    // The label is updated from the adapter's current items before the adapter's
                    // expanded flag changes.
                    fragment.updateShowMoreLabel(fragment.getGeneralAdapter().getItems(), showMore);
                    ExpandableTriggerAdapter adapter = fragment.getGeneralAdapter();
                    adapter.expanded = view.isSelected();
                    // Refiltering the adapter's own trigger list reapplies the filter so the new
                    // expanded flag takes effect.
                    adapter.filterTriggers(adapter.triggers);
                    return;
                }
            case 9:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    DialogFactory companion = PauseServiceFragment.Companion;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Checks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    companion.show(childFragmentManager, fragment.getAnalyticsHelper());
                    return;
                }
            case 10:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    fragment.getAnalyticsHelper();
                    // The popup-view event is sent on every click, even when the dialog is already
                    // showing and nothing new appears.
                    AnalyticsTracker.dispatch(MicrophoneMutedPopupViewEvent.INSTANCE);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Checks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    String tag = ServiceMutedDialog.TAG;
                    // reuse the dialog if it is already attached
                    Fragment existing = childFragmentManager.findFragmentByTag(tag);
                    ServiceMutedDialog dialog = null;
                    // Reusing the attached dialog by tag, and showing it only when not added,
                    // keeps a second copy from stacking.
                    if (existing instanceof ServiceMutedDialog) {
                        dialog = (ServiceMutedDialog) existing;
                    }
                    if (dialog == null) {
                        dialog = new ServiceMutedDialog();
                    }
                    if (!dialog.isAdded()) {
                        dialog.show(childFragmentManager, tag);
                    }
                    return;
                }
            // Any code not listed above, including values outside 0 to 10, shows the
            // service-not-running dialog, the same as code 4.
            default:
                {
                    Checks.checkNotNullParameter(fragment, "this$0");
                    fragment.showServiceNotRunningDialog();
                    return;
                }
        }
    }
}
