/*
 * A coroutine body that chooses the loading screen's next destination from stored preferences and
 * navigates there. Without the Logged flag the user goes to the auth screen. With it, the user
 * goes home only if the agreement flag is set and DebugLog.isConfigured returns true for the
 * fragment's context; otherwise the user goes to onboarding. create captures the fragment onto a
 * new continuation, and invoke runs that copy at once and returns Done whatever the body returns.
 */
package app.loading;

import android.content.Context;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.loading.LoadingFragment;

import app.display.Checks;
import app.preferences.SyncPreferences;

import basics.Done;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import helpers.Paths;

import logging.DebugLog;

import nav.BuildersKt;

import routes.RouteAction;

import kotlinx.coroutines.CoroutineScope;

import suspension.SuspendBlock;

public final class NavigateFromLoadingTask extends SuspendBlock implements Function2 {
    public final LoadingFragment $this_run;

    public NavigateFromLoadingTask(LoadingFragment loadingFragment, Continuation wrapper) {
        super(2, wrapper);
        this.$this_run = loadingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation wrapper) {
        return new NavigateFromLoadingTask(this.$this_run, wrapper);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavigateFromLoadingTask navigateFromLoadingTask = (NavigateFromLoadingTask) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit done = Done.INSTANCE;
        navigateFromLoadingTask.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        RouteAction navAction;
        Paths.throwIfFailure(obj);
        int state = LoadingFragment.INITIAL_INDEX;
        // A missing key reads as false, so a fresh install goes to the auth screen.
        if (((SyncPreferences) this.$this_run.getPreferences()).getPrefs().getBoolean("Logged", false)) {
            // Without the agreement flag, z is set to true and onboarding is chosen without
            // consulting the context.
            if (((SyncPreferences) this.$this_run.getPreferences()).getPrefs().getBoolean("key_sp_is_agreement_complete", false)) {
                Context requireContext = this.$this_run.requireContext();
                Checks.checkExpression(requireContext, "requireContext()");
                // requireContext throws IllegalStateException if the fragment is detached, so this
                // branch needs an attached fragment. z true means onboarding.
                z = !DebugLog.isConfigured(requireContext);
            } else {
                z = true;
            }
            if (z) {
                navAction = new RouteAction(R.id.action_loadingFragment_to_onBoardingFragment);
            } else {
                navAction = new RouteAction(R.id.action_loadingFragment_to_homeFragment);
            }
            // With Logged true the outcomes are: agreement false gives onboarding, agreement true
            // and isConfigured false gives onboarding, and both true gives home.
            Checks.navigate(BuildersKt.navController(this.$this_run), navAction);
            return Done.INSTANCE;
        }
        // Reached only when Logged is false or absent.
        navAction = new RouteAction(R.id.action_loadingFragment_to_AuthFragment);
        Checks.navigate(BuildersKt.navController(this.$this_run), navAction);
        return Done.INSTANCE;
    }
}
