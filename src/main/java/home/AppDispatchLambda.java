/*
 * Routes a single-argument callback to one of several behaviours by classId. The constructor fixes
 * target and classId, and each invoke casts both target and its argument to the types that branch
 * expects. Most branches act for their side effects and return Unit, but kind 3 returns a Long
 * timestamp. Kinds 5 and 8 go on to onItemClick and onError. Any classId not matched by a case,
 * not only 9, falls into the default branch, which expects a Boolean argument and a SilenceManager
 * target.
 */
package home;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;
import com.dradavia.util.record.silence.SilenceManager;
import com.dradavia.util.service.cough.CoughTrackingService;

import app.dashboard.HomeViewModel;

import app.callbacks.NoOpCallback;

import app.recording.ErrorState;
import app.recording.TimedState;

import status.RecordingStatus;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The app's kinds of DispatchLambda (the shared one-argument callback whose behaviour is selected
 * by {@code classId}): 0 the cough history list, 2 the trigger time picker, 3 the earliest
 * recorded time, 4 the Bluetooth dialog, 5 a tutorial row, 7 the welcome screen's result, 8 the
 * tracking job's end, 9 the microphone silencing.
 */
public final class AppDispatchLambda extends runtime.BaseLambda implements kotlin.jvm.functions.Function1 {
    /**
     * classId selects the branch that runs in invoke. target must have the type that branch casts
     * it to, or a ClassCastException is thrown.
     */
    public final int classId;
    /**
     * Kept as Object and cast anew in each branch, so one field serves every kind; a target of the
     * wrong type fails only when invoke runs, not at construction.
     */
    public final Object target;

    public AppDispatchLambda(Object target, int classId) {
        // Arity 1 goes to the base, matching the single argument that invoke takes.
        super(1);
        this.classId = classId;
        this.target = target;
    }

    /**
     * position must be a valid index into the tutorial adapter's list, or List.get throws.
     */
    public final void onItemClick(int position) {
        // The tutorial row's video goes to the help center's player.
        app.help.TutorialAdapter tutorialAdapter = (app.help.TutorialAdapter) this.target;
        // The element at position is cast to TutorialVideo, and only its id goes to the adapter's
        // onItemClick function; an element of any other type throws ClassCastException.
        tutorialAdapter.onItemClick.invoke(((tutorial.TutorialVideo) tutorialAdapter.c.f.get(position)).id);
    }

    /**
     * A null th still logs, as "th = null".
     */
    public final void onError(Throwable th) {
        app.startup.MainViewModel mainViewModel = (app.startup.MainViewModel) this.target;
        String s = "trackingJob invokeOnCompletion: th = " + th;
        app.display.Checks.checkNotNullParameter(mainViewModel, "<this>");
        app.display.Checks.checkNotNullParameter(s, "message");
        // Logged under MainViewModel's fully qualified class name, since getName includes the
        // package.
        logging.DebugLog.log(app.startup.MainViewModel.class.getName(), s, true);
    }

    @Override
    public final Object invoke(Object obj) {
        // The shared return value of every branch except kind 3, which returns a Long.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Only kind 7 reads this flag. It starts true, meaning go to onboarding, and turns false
        // only when both agreement checks below pass.
        boolean z = true;
        switch (this.classId) {
            case 0:
                app.dashboard.CoughsListData listData = (app.dashboard.CoughsListData) obj;
                // With clearView set, the row that was selected is redrawn, and the selection is
                // reset to -1 before the new list is submitted.
                if (listData.clearView) {
                    HomeListFragment listFragment = (HomeListFragment) this.target;
                    migration.Inset companion = HomeListFragment.Companion;
                    app.ui.adapter2.CoughHistoryAdapter value = (app.ui.adapter2.CoughHistoryAdapter) listFragment.adapter.getValue();
                    // The redraw must come before the reset, because it uses the old
                    // selectedPosition.
                    value.refreshItem(value.selectedPosition);
                    value.selectedPosition = -1;
                    value.refreshItem(-1);
                }
                HomeListFragment homeFragment = (HomeListFragment) this.target;
                migration.Inset homeCompanion = HomeListFragment.Companion;
                ((app.ui.adapter2.CoughHistoryAdapter) homeFragment.adapter.getValue()).submitList(listData.data);
                return unit;
            case 2:
                app.daterange.DateRangeDataModel dateRangeDataModel = (app.daterange.DateRangeDataModel) obj;
                app.display.Checks.checkNotNullParameter(dateRangeDataModel, "it");
                app.trigger.TriggerTimeSelectingFragment timeSelectingFragment = (app.trigger.TriggerTimeSelectingFragment) this.target;
                // The chosen range is handed over first and the sheet is dismissed only
                // afterwards, so a callback that throws leaves the sheet open.
                timeSelectingFragment.onTimeSelected.invoke(dateRangeDataModel);
                timeSelectingFragment.dismiss();
                return unit;
            case 3:
                // Earliest timestamp among events and triggers, falling back to now.
                kotlin.Pair pair = (kotlin.Pair) obj;
                app.display.Checks.checkNotNullParameter(pair, "it");
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                // Either list may be null; a null list is treated like an empty one and falls back
                // to the current time.
                Iterable events = (List) pair.getFirst();
                Iterable triggers = (List) pair.getSecond();
                HomeViewModel.Companion viewModelCompanion = HomeViewModel.Companion;
                homeViewModel.getClass();
                // The current time is read once and serves two roles: the fallback for events, and
                // the starting value that the earliest trigger overwrites.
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
                                // The strict comparison keeps the first of several equal
                                // timestamps; for events at 500, 200, 200 the element picked is
                                // the second one.
                                if (minTimestamp > candidateTimestamp) {
                                    next = candidate;
                                    minTimestamp = candidateTimestamp;
                                }
                            } while (it.hasNext());
                        }
                    }
                    // next stays null only for an empty list, which then falls back to the current
                    // time.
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
                            // Same single-pass minimum as for events, here over startTime, again
                            // keeping the first of equal values.
                            long minStart = ((app.firebase.sessions.SessionInfo) next3).startTime;
                            do {
                                Object candidate2 = it2.next();
                                long candidateStart = ((app.firebase.sessions.SessionInfo) candidate2).startTime;
                                if (minStart > candidateStart) {
                                    next3 = candidate2;
                                    minStart = candidateStart;
                                }
                            } while (it2.hasNext());
                        }
                    }
                    // With no trigger, timeInMillis keeps the current time; otherwise the earliest
                    // trigger start replaces it, even if that start lies in the future.
                    app.firebase.sessions.SessionInfo earliestTrigger = (app.firebase.sessions.SessionInfo) next3;
                    if (earliestTrigger != null) {
                        timeInMillis = earliestTrigger.startTime;
                    }
                }
                // At a current time of 5000, with the earliest event at 7000 and no triggers, the
                // result is min(7000, 5000) = 5000. With the earliest trigger at 9000 instead, the
                // current time is replaced, and the result is min(7000, 9000) = 7000, which is
                // later than the current time.
                return Long.valueOf(Math.min(earliestEvent, timeInMillis));
            case 4:
                dialog.AlertDialogBuilder builder = (dialog.AlertDialogBuilder) obj;
                app.display.Checks.checkNotNullParameter(builder, "$this$build");
                Fragment fragment = (RecordingSettingsFragment) this.target;
                builder.title = fragment.getString(R.string.bluetooth_setting_popup_title);
                builder.message = fragment.getString(R.string.bluetooth_setting_popup_msg);
                builder.cancelable = false;
                String string = fragment.getString(R.string.all_ok);
                app.display.Checks.checkNotNullExpressionValue(string, "getString(R.string.all_ok)");
                // The only button is set as the neutral one, and its callback is
                // NoOpCallback.NO_OP, so it runs no action of its own.
                builder.neutralButton = new dialog.PositiveButton(string, R.color.colorWhite, NoOpCallback.NO_OP);
                return unit;
            case 5:
                // The argument must be a Number; its intValue is used as the row position.
                onItemClick(((Number) obj).intValue());
                return unit;
            case 7:
                app.result.Result welcomeResult = (app.result.Result) obj;
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                int defaultInt = WelcomeFragment.DEFAULT_INT;
                // Progress is hidden for every result first; only a ReportDismissed result shows
                // it again.
                app.handler.ProgressHandler handler = welcomeFragment.progressHandler;
                if (handler != null) {
                    ((MainActivity) handler).hideProgress();
                }
                if (welcomeResult instanceof app.result.ReportDismissed) {
                    app.handler.ProgressHandler dismissedHandler = welcomeFragment.progressHandler;
                    if (dismissedHandler != null) {
                        ((MainActivity) dismissedHandler).showProgress();
                    }
                } else if (welcomeResult instanceof app.result.ResultSuccess) {
                    // Both checks read the same preference key, one through the fragment's
                    // preferences and one through a new SyncPreferences; z becomes false only when
                    // both return true.
                    if (welcomeFragment.getPreferences().getPrefs().getBoolean("key_sp_is_agreement_complete", false)) {
                        Context context = welcomeFragment.requireContext();
                        app.display.Checks.checkNotNullExpressionValue(context, "requireContext()");
                        if (helpers.HomeHelpers.isOnboardingPassed(context)) {
                            z = false;
                        }
                    }
                    // z true leads to onboarding, and false leads to the home screen.
                    navigation.NavAction action = z ? new navigation.NavAction(R.id.action_welcomeFragment_to_OnBoardingFragment) : new navigation.NavAction(R.id.action_global_to_homeFragment);
                    app.display.Checks.navigate(navhost.NavHosts.controllerOf(welcomeFragment), action);
                } else if (welcomeResult instanceof app.result.ResultError) {
                    Context context2 = welcomeFragment.requireContext();
                    app.display.Checks.checkNotNullExpressionValue(context2, "requireContext()");
                    // The error's exception is turned into text by the fragment's errors handler
                    // and shown as a short toast, and then the view model refreshes the session.
                    helpers.Helpers.showMessage(context2, welcomeFragment.getErrorsHandler().toMessage(((app.result.ResultError) welcomeResult).exception));
                    welcomeFragment.getViewModel().refreshSession();
                }
                // Result types other than the three checked above only get the progress hidden.
                return unit;
            case 8:
                // A null argument is passed through, and onError logs it.
                onError((Throwable) obj);
                return unit;
            default:
                // Reached by kind 9 and by any classId not handled above; a null argument throws
                // NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                logging.DebugLog.log(SilenceManager.Companion.getTag(), "isClientSilenced = " + booleanValue, false);
                // Each key of the silence manager's observer map is handled in turn, and each key
                // holds the tracking service as a Context.
                for (app.recording.ServiceHolder listener : (Set<app.recording.ServiceHolder>) ((SilenceManager) this.target).getObserverLifecycleOwners().keySet()) {
                    listener.getClass();
                    kotlin.Lazy serviceScope = CoughTrackingService.serviceScopeLazy;
                    Context context3 = listener.service;
                    app.display.Checks.checkNotNullParameter(context3, "this$0");
                    kotlin.Lazy serviceScope2 = CoughTrackingService.serviceScopeLazy;
                    TimedState timedState = (TimedState) CoughTrackingService.recordingStateFlow.getValue();
                    // A null state, or a state that is not an ErrorState, counts as no error.
                    boolean isError = (timedState != null ? timedState.state : null) instanceof ErrorState;
                    String tag = CoughTrackingService.TAG;
                    // Silenced with recording active sends a mute command. Not silenced while in
                    // ErrorState sends a start command. The other cases, such as not silenced
                    // without an error, send nothing.
                    if (!isError || booleanValue) {
                        if (RecordingStatus.isActive() && booleanValue) {
                            Context applicationContext = context3.getApplicationContext();
                            app.display.Checks.checkNotNullExpressionValue(applicationContext, "applicationContext");
                            app.display.Checks.checkNotNullExpressionValue(tag, "TAG");
                            logging.DebugLog.log(tag, "mute", true);
                            Intent intent = new Intent(applicationContext, CoughTrackingService.class);
                            // The command goes in the EXTRA_COMMAND extra of an intent addressed
                            // to CoughTrackingService and sent with startService.
                            intent.putExtra("EXTRA_COMMAND", "EXTRA_MUTE_RECORDING");
                            applicationContext.startService(intent);
                        }
                    } else {
                        Context applicationContext2 = context3.getApplicationContext();
                        app.display.Checks.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                        app.display.Checks.checkNotNullExpressionValue(tag, "TAG");
                        logging.DebugLog.log(tag, "resume", true);
                        Intent intent2 = new Intent(applicationContext2, CoughTrackingService.class);
                        // Same intent shape as the mute path, only with the start command and a
                        // resume log line.
                        intent2.putExtra("EXTRA_COMMAND", "EXTRA_START_RECORDING");
                        applicationContext2.startService(intent2);
                    }
                }
                return unit;
        }
    }
}
