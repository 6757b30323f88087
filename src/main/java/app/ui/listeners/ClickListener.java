/*
 * Routes clicks from many screens through one OnClickListener: the kind given at construction
 * selects a branch, and that branch casts target to the type it expects. A kind that does not
 * match its target's type fails with ClassCastException only when the click arrives. Branches
 * cover dismissing dialogs, text-field end icons, month and date-range picking, launching
 * view-model loads in coroutines, onboarding steps and back navigation. Any kind outside 0 to 18
 * takes the default branch, which pops a DisableUserFragment's back stack.
 */
package app.ui.listeners;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.coughtracker.R;
import com.dradavia.presentation.compound.daterangeselector.DateRangePicker;
import com.dradavia.presentation.compound.daterangeselector.pickers.MonthPicker;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;
import com.dradavia.presentation.main.fragments.onboarding.OnBoardingFragment;
import com.dradavia.presentation.main.fragments.onboarding.agreement.AgreementFragment;
import com.dradavia.presentation.main.fragments.onboarding.microphone.MicrophonePermissionFragment;
import com.dradavia.presentation.main.fragments.settings.helpcenter.HelpCenterFragment;
import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment;
import com.dradavia.presentation.main.fragments.welcome.disable.DisableUserFragment;
import com.karumi.dexter.Dexter;

import analytics2.AnalyticsTracker;
import analytics2.OnboardingApplicationPolicyAgreementsAcceptedEvent;

import app.cough.list.CoughListItem;
import app.cough.ui.TriggersFragment;
import app.dashboard.ComputeCountsContinuation;
import app.dashboard.HomeViewModel;
import app.dashboard.LocalCacheLoader;
import app.data.PreferenceWriter;
import app.dialogs.ServiceMutedDialog;
import app.dialogs.WelcomeAnonymousDialog;
import app.display.Checks;
import app.help.TutorialViewHolder;
import app.permission.MicrophonePermissionListener;
import app.preferences.SyncPreferences;
import app.time.Duration2;
import app.time.DurationText;
import app.time.NanoClock;
import app.ui.adapter2.BaseCoughViewHolder;
import app.ui.adapter2.CoughHistoryAdapter;

import logging.DebugLog;
import common.Launcher;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import coroutines.DispatcherPool;
import kotlinx.coroutines.CompletableJob;

import daterange.DateRangeSelectedListener;
import daterange.PeriodMonth;

import endicon.ClearTextEndIcon;
import endicon.DropdownEndIcon;
import endicon.PasswordToggleEndIcon;

import form.FieldHolder;

import home.HomeChartActionTask;
import home.HomeListFragment;

import nav.NavigationLookup;

import net.renvanix.ViewModelScopeKt;

import kotlinx.coroutines.CoroutineDispatcher;

import pickerlisteners.MonthSelectedListener;

import onboardingflow.OnBoardingListener;

import lang.TimeSpan;

import widget.ClickableWidget;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Month;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Iterator;

public final class ClickListener implements View.OnClickListener {

    // Selects which click action runs on the target.
    public final int kind;
    public final Object target;

    public ClickListener(Object contacts, int i) {
        this.kind = i;
        this.target = contacts;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // z and passwordTransformationMethod are used only by case 5; a null method there means
        // plain text.
        boolean z = false;
        PasswordTransformationMethod passwordTransformationMethod = null;
        Object target = this.target;
        switch (i) {
            case 0:
                HostedDialog dialog = (HostedDialog) target;
                dialog.cancel();
                return;
            case 1:
                ClickableWidget widget = (ClickableWidget) target;
                widget.handleClick();
                return;
            case 2:
                ((FieldHolder) target).inputField.setError(null);
                return;
            case 3:
                ClearTextEndIcon clearIcon = (ClearTextEndIcon) target;
                EditText et = clearIcon.editText;
                // With no attached EditText, nothing is cleared and the icon state is not
                // refreshed.
                if (et != null) {
                    Editable text = et.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearIcon.refreshState();
                    return;
                }
                return;
            case 4:
                ((DropdownEndIcon) target).onEndIconClick();
                return;
            case 5:
                PasswordToggleEndIcon passwordIcon = (PasswordToggleEndIcon) target;
                EditText editText = passwordIcon.editText;
                if (editText != null) {
                    // The cursor position is saved before the transformation is swapped and put
                    // back afterwards.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText editText2 = passwordIcon.editText;
                    // z is true only when the text is currently masked.
                    if (editText2 != null && (editText2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        z = true;
                    }
                    // Toggle between masked and plain text.
                    if (!z) {
                        passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    // Masked text gets null and becomes plain; plain text gets the shared
                    // PasswordTransformationMethod instance and becomes masked.
                    passwordIcon.editText.setTransformationMethod(passwordTransformationMethod);
                    // A negative selectionEnd means there is no cursor to restore.
                    if (selectionEnd >= 0) {
                        passwordIcon.editText.setSelection(selectionEnd);
                    }
                    passwordIcon.refreshState();
                    return;
                }
                return;
            case 6:
                DateRangePicker picker = (DateRangePicker) target;
                // The picker collapses only when a dim-click listener is set.
                if (picker.onDimClickListener != null) {
                    Checks.collapse(picker);
                    return;
                }
                return;
            case 7:
                MonthPicker monthPicker = (MonthPicker) target;
                for (CheckedTextView monthView : (ArrayList<CheckedTextView>) MonthPicker.monthViews(monthPicker)) {
                    // Only the month view with the clicked view's id stays checked.
                    monthView.setChecked(view.getId() == monthView.getId());
                }
                int year = MonthPicker.selectedYear(monthPicker);
                // The selection pairs the year with the clicked view's id rather than with the
                // month number.
                monthPicker.selection = new TimeSpan(year, view.getId());
                // Find the zero-based index of the clicked month view.
                Iterator iterator = MonthPicker.monthViews(monthPicker).iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        // If the clicked view is not among the month views, index becomes -1,
                        // month becomes 0 and Month.of throws DateTimeException.
                        index = -1;
                        break;
                    }
                    if (((CheckedTextView) iterator.next()).getId() == view.getId()) {
                        break;
                    }
                    index++;
                }
                // Example: a click on the third month view gives index 2 and month 3 (March).
                int month = index + 1;
                // The start mark only times the edge calculation reported in the debug log.
                long startMark = NanoClock.elapsedNanos();
                LocalDate date = LocalDate.of(year, Month.of(month), 1);
                // For month 3 of year Y, start is midnight on March 1 and end is
                // 23:59:59.999999999 on March 31, both in the device's default zone; toEpochMilli
                // truncates end to the last millisecond of the month.
                Instant instant = date.with(TemporalAdjusters.firstDayOfMonth()).atStartOfDay()
                        .atZone(ZoneId.systemDefault()).toInstant();
                Instant instant2 = date.with(TemporalAdjusters.lastDayOfMonth()).atTime(LocalTime.MAX)
                        .atZone(ZoneId.systemDefault()).toInstant();
                long start = instant.toEpochMilli();
                long end = instant2.toEpochMilli();
                TimeSpan pair = new TimeSpan(start, end);
                String duration = DurationText.format(Duration2.elapsedSince(startMark));
                DebugLog.debug(monthPicker, "monthEdgeDatesNew = " + pair + ", calculationDuration = " + duration);
                DebugLog.debug(monthPicker, "onMonthClickListener selectedYear = " + year);
                DebugLog.debug(monthPicker, "onMonthClickListener selectedMonth = " + month);
                MonthSelectedListener montSelectedListener = monthPicker.getMontSelectedListener();
                if (montSelectedListener != null) {
                    // The month listener is cast to DateRangePicker, which hides every picker but
                    // the month one before the range is passed on.
                    DateRangePicker dateRangePicker = (DateRangePicker) montSelectedListener;
                    PeriodMonth period = PeriodMonth.INSTANCE;
                    dateRangePicker.hidePickersExcept(period);
                    DateRangeSelectedListener onDateRangeSelectedListener = dateRangePicker.onDateRangeSelectedListener;
                    if (onDateRangeSelectedListener != null) {
                        ((HomeFragment) onDateRangeSelectedListener).applyDatePickerChanges(period, start, end);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                DialogFragment mutedDialog = (ServiceMutedDialog) target;
                mutedDialog.dismiss();
                return;
            case 9:
                WelcomeAnonymousDialog welcomeAnonymousDialog = (WelcomeAnonymousDialog) target;
                HomeChartActionTask actionCallback = welcomeAnonymousDialog.actionTask;
                // The dialog is dismissed even when no action task is set.
                if (actionCallback != null) {
                    actionCallback.dismissAction();
                }
                welcomeAnonymousDialog.dismiss();
                return;
            case 10:
                HomeChartFragment homeChartFragment = (HomeChartFragment) target;
                HomeViewModel chartViewModel = homeChartFragment.getViewModel();
                // The counts are recomputed in the chart view model's scope with the flag true;
                // the triggers branch passes false.
                Launcher.launch(ViewModelScopeKt.scopeOf(chartViewModel), null, 0, new ComputeCountsContinuation(chartViewModel, null, true), 3);
                return;
            case 11:
                BaseCoughViewHolder viewHolder = (BaseCoughViewHolder) target;
                int position = viewHolder.currentPosition();
                CoughHistoryAdapter coughHistoryAdapter = viewHolder.adapter;
                CoughListItem selectedCough = (CoughListItem) coughHistoryAdapter.getItem(position);
                // Only items whose range has already ended can be selected.
                if (System.currentTimeMillis() > selectedCough.dateRange.endDate) {
                    HomeListFragment homeListFragment = (HomeListFragment) coughHistoryAdapter.listener;
                    HomeViewModel listViewModel = (HomeViewModel) homeListFragment.viewModel.getValue();
                    Job dataJob = listViewModel.dataJob;
                    if (dataJob != null) {
                        // Any earlier load is cancelled so that only the newest selection loads;
                        // the new job is stored before launch so the next click can cancel it.
                        dataJob.cancel(null);
                    }
                    CoroutineScope scope = ViewModelScopeKt.scopeOf(listViewModel);
                    CoroutineDispatcher dispatcher = DispatcherPool.background;
                    CompletableJob job = Launcher.newJob();
                    listViewModel.dataJob = job;
                    // The cache load runs on the background dispatcher combined with the new job.
                    Launcher.launch(scope, Checks.plusContext(dispatcher, job), 0, new LocalCacheLoader(listViewModel, selectedCough, null), 2);
                    int newPosition = viewHolder.currentPosition();
                    // The previously selected row is refreshed before selectedPosition moves, then
                    // the newly selected row after it.
                    coughHistoryAdapter.refreshItem(coughHistoryAdapter.selectedPosition);
                    coughHistoryAdapter.selectedPosition = newPosition;
                    coughHistoryAdapter.refreshItem(newPosition);
                    return;
                }
                return;
            case 12:
                TriggersFragment triggersFragment = (TriggersFragment) target;
                HomeViewModel viewModel = (HomeViewModel) triggersFragment.viewModelLazy.getValue();
                Launcher.launch(ViewModelScopeKt.scopeOf(viewModel), null, 0, new ComputeCountsContinuation(viewModel, null, false), 3);
                return;
            case 13:
                AgreementFragment agreementFragment = (AgreementFragment) target;
                agreementFragment.getAnalyticsHelper();
                AnalyticsTracker.track(OnboardingApplicationPolicyAgreementsAcceptedEvent.INSTANCE);
                // The agreement step is recorded as complete before the onboarding pager is asked
                // to advance.
                PreferenceWriter.writeFlag((SyncPreferences) agreementFragment.getPreferences(), "sharedPreferences", "editor", "key_sp_is_agreement_complete", true);
                OnBoardingListener onBoardingListener = agreementFragment.listener;
                if (onBoardingListener != null) {
                    ((OnBoardingFragment) onBoardingListener).goToNextPage();
                    return;
                }
                return;
            case 14:
                MicrophonePermissionFragment microphoneFragment = (MicrophonePermissionFragment) target;
                // Dexter checks RECORD_AUDIO and reports the outcome to the microphone listener;
                // onSameThread delivers its callbacks on the calling thread.
                Dexter.withContext(microphoneFragment.requireContext()).withPermission("android.permission.RECORD_AUDIO")
                        .withListener(new MicrophonePermissionListener(microphoneFragment)).onSameThread().check();
                return;
            case 15:
                TutorialViewHolder tutorialViewHolder = (TutorialViewHolder) target;
                Integer itemPosition = tutorialViewHolder.currentPosition();
                // The holder's current adapter position is passed to its item-click callback.
                tutorialViewHolder.onItemClick.invoke(itemPosition);
                return;
            case 16:
                HelpCenterFragment helpCenterFragment = (HelpCenterFragment) target;
                NavigationLookup.findController(helpCenterFragment).navigateUp();
                return;
            case 17:
                ReportsFragment reportsFragment = (ReportsFragment) target;
                ((WebView) reportsFragment.findCachedView(R.id.wvFragmentReportsContent)).stopLoading();
                NavigationLookup.findController(reportsFragment).popBackStack();
                return;
            case 18:
                Activity activity = (Activity) target;
                activity.onBackPressed();
                return;
            default:
                DisableUserFragment disableUserFragment = (DisableUserFragment) target;
                // The default branch serves any kind not matched above.
                NavigationLookup.findController(disableUserFragment).popBackStack();
                return;
        }
    }
}
