/*
 * Coroutine body that decides which startup dialogs HomeChartFragment should show and passes them
 * to showDialogs, queued in this order: the anonymous welcome, the download reminder, then the
 * tutorial. It reads flags from the view model's SyncPreferences, then marks first launch as done,
 * so later runs skip the welcome dialog unless that flag is set back to true.
 */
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

import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.auth.FirebaseUser;
import stdhelpers.StdHelpers;
import kotlin.coroutines.Continuation;
import suspending.SuspendBlock;
import results.UnitValue;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class TriggersLoader extends SuspendBlock implements Function2 {
    public final HomeChartFragment fragment;

    public TriggersLoader(HomeChartFragment homeChartFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeChartFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the same fragment for each new coroutine start.
        return new TriggersLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend has no suspension point, so the body runs straight through and invoke
        // always returns Unit.
        TriggersLoader triggersLoader = (TriggersLoader) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = UnitValue.INSTANCE;
        triggersLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StdHelpers.throwOnFailure(obj);
        Inset inset = HomeChartFragment.FACTORY;
        HomeChartFragment homeChartFragment = this.fragment;
        HomeViewModel viewModel = homeChartFragment.getViewModel();
        ArrayList dialogs = new ArrayList();
        SyncPreferences preferences = (SyncPreferences) viewModel.getSettings();
        // A missing first-launch key counts as true, so a fresh install is treated as first
        // launch; the welcome dialog also requires a current Firebase user that is anonymous.
        if (preferences.getPrefs().getBoolean("key_sp_first_launch", true)) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null ? user.isAnonymous() : false) {
                dialogs.add(new WelcomeAnonymousDialog());
            }
        }
        // The reminder and the tutorial are queued whenever their shown flags are false or
        // missing; this code never sets those flags.
        if (!preferences.getPrefs().getBoolean("is_download_coughs_reminder_was_shown", false)) {
            dialogs.add(new DownloadReminderDialog());
        }
        if (!preferences.getPrefs().getBoolean("sp_key_display_tutorial_dialog", false)) {
            dialogs.add(new TutorialDialog());
        }
        SharedPreferences sharedPreferences = preferences.getPrefs();
        Checks.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Checks.checkNotNullExpressionValue(editor, "editor");
        // The flag is cleared only after the dialogs have been chosen, so this run still sees
        // first launch as true; apply writes the change to disk asynchronously.
        editor.putBoolean("key_sp_first_launch", false);
        editor.apply();
        HomeChartFragment.showDialogs(homeChartFragment, dialogs);
        return UnitValue.INSTANCE;
    }
}
