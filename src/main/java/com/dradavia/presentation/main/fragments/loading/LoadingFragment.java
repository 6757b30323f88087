/*
 * Splash screen that cycles the loading text with dots while it runs. initData builds the
 * animator; onStart starts it and onStop cancels it. The host activity must implement
 * BatterySubscriber, and onStop also casts it to MainActivity to collect that activity's battery
 * state flow. navigateWhenResumed passes the navigation task, this fragment's lifecycle and the
 * RESUMED state to a LifecycleStateWaiter.
 */
package com.dradavia.presentation.main.fragments.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;

import app.loading.NavigateFromLoadingTask;
import app.loading.LifecycleStateWaiter;
import app.loading.TextCyclingListener;

import app.connectivity.BaseFragment;

import app.monitor.BatteryMonitor;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.main.LifecycleCollectCoroutine;

import coroutines.CoroutineLauncher;

import flow.ConnectivityFlow;

import battery.BatterySubscriber;

import app.display.Checks;

import builders.BuildersKt;

import net.renvanix.ViewModelScopeKt;

import kotlin.coroutines.EmptyCoroutineContext;

public final class LoadingFragment extends BaseFragment {
    public static final int INITIAL_INDEX;
    public static final int DEFAULT_STATE = 0;
    public BatterySubscriber batterySubscriber;
    public ValueAnimator animator;
    /**
     * Remembers which activity the battery collection was launched for, so repeated onStop calls
     * start only one collector per activity instance.
     */
    private MainActivity collectingActivity;
    public final LinkedHashMap viewCache;

    static {
        INITIAL_INDEX = 0;
    }

    @Override
    public final void initViews() {
        this.viewCache.clear();
    }

    @Override
    public final void onAttach(Context context) {
        Checks.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // An activity that is not a BatterySubscriber fails fast here, so the cast below always
        // succeeds.
        boolean isSubscriber = this.requireActivity() instanceof BatterySubscriber;
        if (isSubscriber) {
            FragmentActivity activity = this.getActivity();
            this.batterySubscriber = (activity instanceof BatterySubscriber ? (BatterySubscriber) activity : null);
        } else {
            throw new IllegalStateException("Activity must implement BatterySubscriber");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        initViews();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.batterySubscriber = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ValueAnimator anim = this.animator;
        if (anim != null) {
            anim.start();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        BatterySubscriber localBatterySubscriber = this.batterySubscriber;
        if (localBatterySubscriber != null) {
            // Assumes the subscriber is MainActivity; any other subscriber fails with
            // ClassCastException.
            MainActivity activity = (MainActivity) localBatterySubscriber;
            BatteryMonitor batteryUtil = activity.batteryUtil;
            if (batteryUtil == null) {
                Checks.throwUninitializedPropertyAccessException("batteryUtil");
                throw null;
            }

            ConnectivityFlow stateFlow = batteryUtil.stateFlow;
            Lifecycle.State state = Lifecycle.State.STARTED;
            if (this.collectingActivity != activity) {
                this.collectingActivity = activity;
                // The collection runs in the activity's lifecycle scope with STARTED, so it
                // outlives this fragment's view and stop.
                CoroutineLauncher.launch(ViewModelScopeKt.lifecycleScope(activity), null, 0, new LifecycleCollectCoroutine(stateFlow, activity, state, null, activity), 3);
            }
        }

        ValueAnimator anim = this.animator;
        if (anim != null) {
            // Cancelling makes the next onStart replay the animation from its first frame.
            anim.cancel();
        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        LinkedHashMap cache = this.viewCache;
        Integer viewId = R.id.tvSplashLoading;
        Object cached = cache.get(viewId);
        // Same cache pattern as findViewCached in the home chart: a lookup miss is not stored.
        if (cached == null) {
            View view = this.getView();
            if (view != null) {
                cached = view.findViewById(R.id.tvSplashLoading);
                if ((View) cached != null) {
                    cache.put(viewId, (View) cached);
                } else {
                    cached = null;
                }
            } else {
                cached = null;
            }
        }

        TextView tvSplashLoading = (TextView) cached;
        Checks.checkNotNullExpressionValue(tvSplashLoading, "tvSplashLoading");
        String simpleText = this.getString(R.string.all_loading);
        Checks.checkNotNullExpressionValue(simpleText, "getString(stringId)");
        String dotText = this.getString(R.string.dot);
        Checks.checkNotNullExpressionValue(dotText, "getString(R.string.dot)");
        // Loading text followed by zero to three dots
        ArrayList frames = new ArrayList();
        // Frame i is the loading text followed by i dot strings, so the list holds four frames
        // with zero to three dots.
        for (int i = 0; i < 4; ++i) {
            StringBuilder frame = new StringBuilder(simpleText);
            for (int dot = 0; dot < i; ++dot) {
                frame.append(dotText);
            }

            String frameText = frame.toString();
            Checks.checkNotNullExpressionValue(frameText, "StringBuilder(simpleText\u2026\n            }.toString()");
            frames.add(frameText);
        }

        // Linear over 1200 ms, with RESTART mode (1) and two repeats, giving three passes in all.
        ValueAnimator loadingAnimator = ValueAnimator.ofInt(0, 4);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.setDuration(1200L);
        loadingAnimator.setRepeatCount(2);
        loadingAnimator.setRepeatMode(1);
        loadingAnimator.addUpdateListener(new TextCyclingListener(4, tvSplashLoading, frames));
        loadingAnimator.addListener(new androidx.appcompat.widget.d_2(this, 9));
        this.animator = loadingAnimator;
    }

    public final void navigateWhenResumed() {
        Lifecycle lifecycle = this.getLifecycle();
        Checks.checkNotNullExpressionValue(lifecycle, "lifecycle");
        Lifecycle.State state = Lifecycle.State.RESUMED;
        NavigateFromLoadingTask task = new NavigateFromLoadingTask(this, null);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        CoroutineLauncher.launch(BuildersKt.coroutineScope(lifecycle), null, 0, new LifecycleStateWaiter(emptyContext, task, lifecycle, state, null), 3);
    }

    /** Goes on from the splash once a permission request has been answered. */
    public final void proceed() {
        navigateWhenResumed();
    }

    public LoadingFragment() {
        super(R.layout.loading_fragment);
        // Created empty here and cleared on each onDestroyView.
        this.viewCache = new LinkedHashMap();
    }
}
