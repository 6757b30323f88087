/*
 * One Function0 type whose kind field selects its behavior. Kind 0 returns a new
 * BranchInitListener for the activity, and kind 1 calls i_2.v0 on it. Kind 2 navigates to the
 * feedback fragment, and every other kind returns the activity's ViewModel factory.
 */
package app.main;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.MainNavigationHandler;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;

import kotlin.Pair;
import kotlin.Unit;

import n6.i_2;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.display.Checks;

public final class MainActivityTask extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
    }

    /**
     * Kind 1 goes to i_2.v0. Every other value, including 2, tries the feedback navigation.
     */
    public final void dispatch() {
        switch (this.kind) {
            case 1:
                i_2.v0(this.activity);
                return;
            default:
                MainNavigationHandler navHandler = this.activity.navHandler;
                NavController navController = null;
                // navHandler must be set before this runs; otherwise an uninitialized-property
                // exception is thrown.
                if (navHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navHandler");
                    throw null;
                }
                Pair value = navHandler.currentActivity;
                // If there is no current activity pair, navController stays null and the task does
                // nothing.
                if (value != null) {
                    navController = (NavController) value.getSecond();
                }
                if (navController != null) {
                    Checks.navigate(navController, new r3.a_2(R.id.action_global_to_feedbackFragment));
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        kotlin.Unit unit = Unit.INSTANCE;
        // Only kinds 1 and 2 call dispatch and return Unit. Kind 0 and the default return objects
        // instead.
        switch (i) {
            case 0:
                return new BranchInitListener(mainActivity);
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            // Covers kind 3 and any other value outside 0–2.
            default:
                ViewModelProvider.Factory factory = mainActivity.viewModelFactory;
                // Throws if the activity's viewModelFactory has not been set yet.
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("factory");
                    throw null;
                }
                return factory;
        }
    }
}
