package home;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;

import app.dashboard.HomeViewModel;
import app.dialogs.DownloadReminderDialog;
import app.dialogs.TutorialDialog;
import app.dialogs.WelcomeAnonymousDialog;
import app.display.Checks;
import migration.Inset;
import app.preferences.SyncPreferences;

import scopes.CoroutineScopeHolder;
import authuser.FirebaseUserHandle;
import stdhelpers.StdHelpers;
import continuations.ContinuationHandle;
import suspending.SuspendBlock;
import results.UnitValue;
import functions.Callback2;

import java.util.ArrayList;

/**
 * Coroutine body that builds the start-up dialog queue and hands it to the chart fragment.
 */
public final class TriggersLoader extends SuspendBlock implements Callback2 {
    public final HomeChartFragment fragment;

    public TriggersLoader(HomeChartFragment homeChartFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = homeChartFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new TriggersLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for each call and runs it with Unit. The result of invokeSuspend
        // is discarded.
        TriggersLoader triggersLoader = (TriggersLoader) create((CoroutineScopeHolder) obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        triggersLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value is a failure.
        StdHelpers.throwOnFailure(obj);
        Inset inset = HomeChartFragment.FACTORY;
        HomeChartFragment homeChartFragment = this.fragment;
        HomeViewModel viewModel = homeChartFragment.getViewModel();
        ArrayList dialogs = new ArrayList();
        SyncPreferences preferences = (SyncPreferences) viewModel.preferences;
        // The welcome dialog is added only on first launch and only for an anonymous user. The
        // flag defaults to true when unset. A null user counts as not anonymous.
        if (preferences.getPreferences().getBoolean("key_sp_first_launch", true)) {
            FirebaseUserHandle user = FirebaseAuth.getInstance().f;
            if (user != null ? user.isAnonymous() : false) {
                dialogs.add(new WelcomeAnonymousDialog());
            }
        }
        // The order of the adds sets the display order: welcome, download reminder, then tutorial.
        if (!preferences.getPreferences().getBoolean("is_download_coughs_reminder_was_shown", false)) {
            dialogs.add(new DownloadReminderDialog());
        }
        if (!preferences.getPreferences().getBoolean("sp_key_display_tutorial_dialog", false)) {
            dialogs.add(new TutorialDialog());
        }
        SharedPreferences sharedPreferences = preferences.getPreferences();
        Checks.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Checks.checkNotNullExpressionValue(editor, "editor");
        // The first-launch flag is cleared on every run, so the welcome dialog is queued at most
        // once. apply writes in the background.
        editor.putBoolean("key_sp_first_launch", false);
        editor.apply();
        HomeChartFragment.showDialogs(homeChartFragment, dialogs);
        return UnitValue.INSTANCE;
    }
}
