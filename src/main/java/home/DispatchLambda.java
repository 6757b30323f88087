package home;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.coughtracker.R;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;
import com.dradavia.util.record.silence.SilenceManager;
import com.dradavia.util.service.cough.CoughTrackingService;

import app.dashboard.HomeViewModel;

import lists.DiffListAdapter;

import navigation.EmptyAction;

import app.recording.ErrorState;
import app.recording.TimedState;

import status.RecordingStatus;

import app.trigger.TriggerListAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shared one-argument callback whose behaviour is selected by {@code classId}.
 */
public final class DispatchLambda extends runtime.BaseLambda implements functions.Callback1 {
    /**
     * classId selects the branch that runs in onItemClick, onError and invoke. target must have
     * the type that branch casts it to, or a ClassCastException is thrown.
     */
    public final int classId;
    public final Object target;

    /**
     * The base receives arity 1, matching the single argument of invoke.
     */
    public DispatchLambda(Object target, int classId) {
        super(1);
        this.classId = classId;
        this.target = target;
    }

    /**
     * position must be a valid index into the adapter's list, or List.get throws. Id 5 always
     * forwards the picker item's value. Every other id goes through the selection adapter and does
     * nothing while clickDisabled is set.
     */
    public final void onItemClick(int position) {
        switch (this.classId) {
            case 5:
                ((picker.PickerAdapter) this.target).onItemClick.invoke(((pickeritem.PickerItem) ((picker.PickerAdapter) this.target).state.items.get(position)).value);
                return;
            default:
                selection.SelectionAdapter selectionAdapter = (selection.SelectionAdapter) this.target;
                if (!selectionAdapter.clickDisabled) {
                    Object item = selectionAdapter.items.get(position);
                    selectionAdapter.onItemSelected.invoke(item);
                }
                return;
        }
    }

    /**
     * Only id 8 reads th; a null th still logs, as "th = null". Ids 17 and 18 and the default
     * resume, complete or cancel whatever th holds.
     */
    public final void onError(Throwable th) {
        switch (this.classId) {
            case 8:
                app.startup.MainViewModel mainViewModel = (app.startup.MainViewModel) this.target;
                String s = "trackingJob invokeOnCompletion: th = " + th;
                app.display.Checks.checkNotNullParameter(mainViewModel, "<this>");
                app.display.Checks.checkNotNullParameter(s, "message");
                utils.AppUtils.logEvent(app.startup.MainViewModel.class.getName(), s, true);
                return;
            case 17:
                ((coroutine.Resumer) this.target).resumeWith(base.UnitValue.INSTANCE);
                return;
            case 18:
                ((completion.CompletionTarget) this.target).complete();
                return;
            default:
                ((CancellationTokenSource) this.target).cancel();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches that produce no value return this shared unit instance.
        base.UnitValue unit = base.UnitValue.INSTANCE;
        boolean z = true;
        switch (this.classId) {
            case 0:
                app.dashboard.CoughsListData listData = (app.dashboard.CoughsListData) obj;
                // Deselection runs before new items are submitted. The old row is refreshed before
                // selectedPosition is reset, so it can redraw as unselected. Items are submitted
                // whether or not clearView is set.
                if (listData.clearView) {
                    HomeListFragment listFragment = (HomeListFragment) this.target;
                    companions.IndexedCompanion companion = HomeListFragment.Companion;
                    app.ui.adapter2.CoughHistoryAdapter value = (app.ui.adapter2.CoughHistoryAdapter) listFragment.adapter.getValue();
                    value.refreshItem(value.selectedPosition);
                    value.selectedPosition = -1;
                    value.refreshItem(-1);
                }
                HomeListFragment homeFragment = (HomeListFragment) this.target;
                companions.IndexedCompanion homeCompanion = HomeListFragment.Companion;
                ((app.ui.adapter2.CoughHistoryAdapter) homeFragment.adapter.getValue()).submitItems(listData.data);
                return unit;
            case 1:
                List list = (List) obj;
                app.cough.ui.TriggersFragment triggersFragment = (app.cough.ui.TriggersFragment) this.target;
                int defaultIndex = app.cough.ui.TriggersFragment.DEFAULT_INDEX;
                DiffListAdapter listAdapter = (TriggerListAdapter) triggersFragment.adapter.getValue();
                // The list goes through the adapter's differ, and the runnable is passed along
                // with it, rather than being assigned directly.
                listAdapter.differ.submit(list, new tasks.DispatchRunnable(triggersFragment, 14));
                return unit;
            case 2:
                app.daterange.DateRangeDataModel dateRangeDataModel = (app.daterange.DateRangeDataModel) obj;
                app.display.Checks.checkNotNullParameter(dateRangeDataModel, "it");
                app.trigger.TriggerTimeSelectingFragment timeSelectingFragment = (app.trigger.TriggerTimeSelectingFragment) this.target;
                // The listener receives the range before the dialog is dismissed.
                timeSelectingFragment.onTimeSelected.invoke(dateRangeDataModel);
                timeSelectingFragment.dismiss();
                return unit;
            case 3:
                // Earliest timestamp among events and triggers, falling back to now.
                base.Couple pair = (base.Couple) obj;
                app.display.Checks.checkNotNullParameter(pair, "it");
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                Iterable events = (List) pair.first;
                Iterable triggers = (List) pair.second;
                HomeViewModelCompanion viewModelCompanion = HomeViewModel.Companion;
                // Throws NullPointerException here if target is null, before any list is read.
                homeViewModel.getClass();
                // now is the fallback for a null or empty list. Ties keep the first element,
                // because the comparison is strict. Example: events at 500 and 300, triggers
                // starting at 400, now 1000: the result is 300.
                long timeInMillis = app.display.Checks.currentCalendar().getTimeInMillis();
                long earliestEvent;
                if (events != null) {
                    Iterator it = events.iterator();
                    Object next;
                    if (!it.hasNext()) {
                        next = null;
                    } else {
                        next = it.next();
                        if (it.hasNext()) {
                            long minTimestamp = ((event.Event) next).timestamp;
                            do {
                                Object candidate = it.next();
                                long candidateTimestamp = ((event.Event) candidate).timestamp;
                                if (minTimestamp > candidateTimestamp) {
                                    next = candidate;
                                    minTimestamp = candidateTimestamp;
                                }
                            } while (it.hasNext());
                        }
                    }
                    event.Event earliest = (event.Event) next;
                    if (earliest != null) {
                        earliestEvent = earliest.timestamp;
                    } else {
                        earliestEvent = timeInMillis;
                    }
                } else {
                    earliestEvent = timeInMillis;
                }
                if (triggers != null) {
                    Iterator it2 = triggers.iterator();
                    Object next3 = null;
                    if (it2.hasNext()) {
                        next3 = it2.next();
                        if (it2.hasNext()) {
                            long minStart = ((triggerdata.TriggerEntity) next3).startTime;
                            do {
                                Object candidate2 = it2.next();
                                long candidateStart = ((triggerdata.TriggerEntity) candidate2).startTime;
                                if (minStart > candidateStart) {
                                    next3 = candidate2;
                                    minStart = candidateStart;
                                }
                            } while (it2.hasNext());
                        }
                    }
                    triggerdata.TriggerEntity earliestTrigger = (triggerdata.TriggerEntity) next3;
                    if (earliestTrigger != null) {
                        // From here timeInMillis holds the earliest trigger start rather than now.
                        // The final min therefore compares the earliest event with the earliest
                        // trigger.
                        timeInMillis = earliestTrigger.startTime;
                    }
                }
                return Long.valueOf(Math.min(earliestEvent, timeInMillis));
            case 4:
                dialog.AlertDialogBuilder builder = (dialog.AlertDialogBuilder) obj;
                app.display.Checks.checkNotNullParameter(builder, "$this$build");
                Fragment fragment = (RecordingSettingsFragment) this.target;
                builder.title = fragment.getString(R.string.bluetooth_setting_popup_title);
                builder.message = fragment.getString(R.string.bluetooth_setting_popup_msg);
                // The dialog is marked not cancelable. Its only button sits in the neutral slot
                // and carries an empty action.
                builder.cancelable = false;
                String string = fragment.getString(R.string.all_ok);
                app.display.Checks.checkNotNullExpressionValue(string, "getString(R.string.all_ok)");
                builder.neutralButton = new dialog.PositiveButton(string, R.color.colorWhite, EmptyAction.INSTANCE);
                return unit;
            case 5:
                onItemClick(((Number) obj).intValue());
                return unit;
            case 6:
                onItemClick(((Number) obj).intValue());
                return unit;
            case 7:
                app.result.Result welcomeResult = (app.result.Result) obj;
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                int defaultInt = WelcomeFragment.DEFAULT_INT;
                progress.ProgressHandler handler = welcomeFragment.viewModel;
                // Progress is hidden for every result. A dismissed report shows it again.
                if (handler != null) {
                    ((MainActivity) handler).hideProgress();
                }
                if (welcomeResult instanceof app.result.ReportDismissed) {
                    progress.ProgressHandler dismissedHandler = welcomeFragment.viewModel;
                    if (dismissedHandler != null) {
                        ((MainActivity) dismissedHandler).showProgress();
                    }
                } else if (welcomeResult instanceof app.result.ResultSuccess) {
                    // z starts true and selects onboarding. Home is chosen only when the agreement
                    // flag is stored and setup is also complete.
                    if (((preferences.LegacyPreferences) welcomeFragment.getViewModel()).getPrefs().getBoolean("key_sp_is_agreement_complete", false)) {
                        Context context = welcomeFragment.requireContext();
                        app.display.Checks.checkNotNullExpressionValue(context, "requireContext()");
                        if (utils.AppUtils.isSetupComplete(context)) {
                            z = false;
                        }
                    }
                    navigation.NavAction action = z ? new navigation.NavAction(R.id.action_welcomeFragment_to_OnBoardingFragment) : new navigation.NavAction(R.id.action_global_to_homeFragment);
                    app.display.Checks.navigate(navhost.NavHosts.controllerOf(welcomeFragment), action);
                } else if (welcomeResult instanceof app.result.ResultError) {
                    Context context2 = welcomeFragment.requireContext();
                    app.display.Checks.checkNotNullExpressionValue(context2, "requireContext()");
                    // The formatted error is shown first, then the welcome view model is reset.
                    helpers.Helpers.showMessage(context2, welcomeFragment.getErrorFormatter().format(((app.result.ResultError) welcomeResult).exception));
                    welcomeFragment.getWelcomeViewModel().reset();
                }
                return unit;
            case 8:
                onError((Throwable) obj);
                return unit;
            case 9:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                utils.AppUtils.log(SilenceManager.Companion.getTag(), "isClientSilenced = " + booleanValue, false);
                // Every listener registered with the SilenceManager gets the same decision. Each
                // one sends its command through its own service's application context.
                for (recording.ServiceSilenceListener listener : (Set<recording.ServiceSilenceListener>) ((SilenceManager) this.target).getObserverLifecycleOwners().keySet()) {
                    listener.getClass();
                    base.SyncLazy serviceScope = CoughTrackingService.serviceScopeLazy;
                    Context context3 = listener.service;
                    app.display.Checks.checkNotNullParameter(context3, "this$0");
                    base.SyncLazy serviceScope2 = CoughTrackingService.serviceScopeLazy;
                    TimedState timedState = (TimedState) CoughTrackingService.recordingStateFlow.getLatest();
                    boolean isError = (timedState != null ? timedState.state : null) instanceof ErrorState;
                    String tag = CoughTrackingService.TAG;
                    // The mute path runs when there is no recording error or the client is
                    // silenced. It still needs active recording and silenced set. The start path
                    // runs only when the state is an error and the client is not silenced. With no
                    // error and silencing off, nothing is sent.
                    if (!isError || booleanValue) {
                        if (RecordingStatus.isActive() && booleanValue) {
                            Context applicationContext = context3.getApplicationContext();
                            app.display.Checks.checkNotNullExpressionValue(applicationContext, "applicationContext");
                            app.display.Checks.checkNotNullExpressionValue(tag, "TAG");
                            utils.AppUtils.log(tag, "mute", true);
                            Intent intent = new Intent(applicationContext, CoughTrackingService.class);
                            intent.putExtra("EXTRA_COMMAND", "EXTRA_MUTE_RECORDING");
                            applicationContext.startService(intent);
                        }
                    } else {
                        Context applicationContext2 = context3.getApplicationContext();
                        app.display.Checks.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                        app.display.Checks.checkNotNullExpressionValue(tag, "TAG");
                        utils.AppUtils.log(tag, "resume", true);
                        Intent intent2 = new Intent(applicationContext2, CoughTrackingService.class);
                        intent2.putExtra("EXTRA_COMMAND", "EXTRA_START_RECORDING");
                        applicationContext2.startService(intent2);
                    }
                }
                return unit;
            case 10:
                typecheck.TypeChecks.castCheck(obj);
                app.display.Checks.checkNotNullParameter(null, "it");
                throw null;
            case 11:
                if (obj != null) {
                    Class objClass = obj.getClass();
                    ((support.ClassFilter) this.target).getClass();
                    // The class is compared for exact equality. A subclass of StateValue, or null,
                    // gives false.
                    if (!app.display.Checks.areEqual(objClass, state.StateValue.class)) {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 12:
                ((suspension.ResultCallback) this.target).resumeWith(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unit;
            case 13:
                // The collection's own reference prints as a placeholder. This keeps toString from
                // recursing into itself.
                return obj == ((collections.CollectionBase) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 14:
                Map.Entry entry = (Map.Entry) obj;
                app.display.Checks.checkNotNullParameter(entry, "it");
                collections.MapBase map = (collections.MapBase) this.target;
                map.getClass();
                StringBuilder sb2 = new StringBuilder();
                Object key = entry.getKey();
                // A map stored as its own key or value prints as a placeholder instead of
                // recursing.
                if (key == map) {
                    key = "(this Map)";
                }
                sb2.append(key);
                sb2.append('=');
                Object value2 = entry.getValue();
                sb2.append(value2 != map ? value2 : "(this Map)");
                return sb2.toString();
            case 15:
                // obj must be a Number; its int value is the index passed to valueAt.
                return ((text.IndexedLookup) this.target).valueAt(((Number) obj).intValue());
            case 16:
                ranges.IndexRange range = (ranges.IndexRange) obj;
                app.display.Checks.checkNotNullParameter(range, "it");
                // target must be a CharSequence; range selects the substring returned.
                return text.Strings.substring((CharSequence) this.target, range);
            case 17:
                onError((Throwable) obj);
                return unit;
            case 18:
                onError((Throwable) obj);
                return unit;
            default:
                onError((Throwable) obj);
                return unit;
        }
    }
}
