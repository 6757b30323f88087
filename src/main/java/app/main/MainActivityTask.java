package app.main;

import androidx.lifecycle.c2_2;

import app.navigation.MainNavigationHandler;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;

import jm.g_2;
import jm.n_2;

import n6.i_2;

import r3.u_2;

import wm.j_2;

public final class MainActivityTask extends j_2 implements vm.a_2 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
    }

    /**
     * Kind 1 hands the activity to v0; any other kind navigates to the feedback screen.
     */
    public final void dispatch() {
        switch (this.kind) {
            case 1:
                i_2.v0(this.activity);
                return;
            default:
                MainNavigationHandler navHandler = this.activity.navHandler;
                u_2 navController = null;
                // A missing navHandler always ends in an exception, unlike a missing nav
                // controller.
                if (navHandler == null) {
                    hl.a_2.H0("navHandler");
                    throw null;
                }
                g_2 value = navHandler.currentActivity;
                if (value != null) {
                    navController = (u_2) value.b;
                }
                // With no current activity or nav controller the navigation is silently skipped.
                if (navController != null) {
                    hl.a_2.l0(navController, new r3.a_2(R.id.action_global_to_feedbackFragment));
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        n_2 unit = n_2.a;
        // Kind 0 returns a listener, kinds 1 and 2 run dispatch, any other kind returns the view
        // model factory.
        switch (i) {
            case 0:
                return new BranchInitListener(mainActivity);
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            default:
                c2_2 factory = mainActivity.viewModelFactory;
                if (factory == null) {
                    hl.a_2.H0("factory");
                    throw null;
                }
                return factory;
        }
    }
}
