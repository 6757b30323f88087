/*
 * Shows switches for daily, weekly and monthly statistic notifications, backed by a
 * NotificationsViewModel. Each switch gets its own lazily built checked-change listener. Each row
 * container and the back button get a StatisticNotificationClickListener variant. initData
 * subscribes five observers, bound to the view lifecycle, to the model's loadingState, loadJob,
 * errorState, successState and refreshState. findCachedView caches view lookups until
 * onDestroyView clears them.
 */
package com.dradavia.presentation.main.fragments.settings.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.s1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.coughtracker.R;

import app.compose.TypeUtils;
import app.connectivity.BaseFragment;
import core.ResourcesProvider;
import qi.SettingsObserver;
import qi.StatisticNotificationClickListener;
import qi.ViewModelFactoryProvider;
import app.observer.FunctionObserver;
import app.sync2.NotificationsViewModel;
import app.viewmodel.ViewModelExtrasProvider;
import app.viewmodel.ViewModelStoreProvider;

import kotlin.Lazy;
import kotlin.Lazy;

import n6.i_2;


import java.util.LinkedHashMap;
import kotlin.jvm.internal.Reflection;

public final class StatisticNotificationSettingsFragment extends BaseFragment {
    public final ViewModelLazy viewModel$delegate;
    public ViewModelProvider.Factory viewModelFactory;
    public static final int DEFAULT_INDEX = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Each listener is built once and kept for the fragment's lifetime, so the same instance is
     * reattached to its switch whenever the view is recreated. Variant mapping: daily 0, weekly 2,
     * monthly 1.
     */
    public final Lazy dailyListener$delegate = i_2.n0(new ViewModelFactoryProvider(this,
            StatisticNotificationSettingsFragment.DEFAULT_INDEX));
    public final Lazy weeklyListener$delegate = i_2.n0(new ViewModelFactoryProvider(this, 2));
    public final Lazy monthlyListener$delegate = i_2.n0(new ViewModelFactoryProvider(this, 1));

    public StatisticNotificationSettingsFragment() {
        super(R.layout.statistic_notification_settings_fragment);
        // Variant 3 goes in as the factory producer, the last argument to viewModels.
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this, 3);

        s1_2 fragmentLambdaLazyKtlazy
                = new s1_2(this, 12);
        Lazy lazyKtlazy = i_2.m0(3, new ResourcesProvider(fragmentLambdaLazyKtlazy, 18));
        this.viewModel$delegate
                = TypeUtils.viewModels(this, Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), new ViewModelStoreProvider
                (lazyKtlazy, 13), new ViewModelExtrasProvider(lazyKtlazy, 13), viewModelFactoryProvider);
    }

    /**
     * The first call resolves the view model through viewModel$delegate, and later calls return
     * that same instance.
     */
    public final NotificationsViewModel getViewModel() {
        return (NotificationsViewModel) this.viewModel$delegate.getValue();
    }

    @Override // app.connectivity.BaseFragment
    public final void initViews() {
        viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the base teardown so no later lookup returns a view from the
        // old hierarchy.
        initViews();
    }

    @Override // app.connectivity.BaseFragment
    public final void initData(Bundle bundle) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.ivStatisticSettingsBack);
        if (appCompatImageView != null) {
            appCompatImageView.setOnClickListener(new StatisticNotificationClickListener(this, 0));
        }
        SwitchCompat switchCompat = (SwitchCompat) findCachedView(R.id.scStatisticSettingsDaily);
        if (switchCompat != null) {
            // Each lookup is null-checked because findCachedView gives null when the view is gone
            // or the id is not in the layout.
            switchCompat.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this.dailyListener$delegate.getValue());
        }
        SwitchCompat switchCompat2 = (SwitchCompat) findCachedView(R.id.scStatisticSettingsWeekly);
        if (switchCompat2 != null) {
            switchCompat2.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this.weeklyListener$delegate.getValue());
        }
        SwitchCompat switchCompat3 = (SwitchCompat) findCachedView(R.id.scStatisticSettingsMonthly);
        if (switchCompat3 != null) {
            switchCompat3.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this.monthlyListener$delegate.getValue());
        }
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.llStatisticSettingsDailyContainer);
        if (linearLayout != null) {
            // Rows use variants 1 to 3 in daily, weekly, monthly order; the back button uses 0.
            linearLayout.setOnClickListener(new StatisticNotificationClickListener(this, 1));
        }
        LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.llStatisticSettingsWeeklyContainer);
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new StatisticNotificationClickListener(this, 2));
        }
        LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.llStatisticSettingsMonthlyContainer);
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(new StatisticNotificationClickListener(this, 3));
        }
        // Observers use getViewLifecycleOwner, so they are dropped with the view and re-added on
        // the next initData without piling up; SettingsObserver variants 0 to 4 match the five
        // states in the order listed.
        getViewModel().loadingState.observe(getViewLifecycleOwner(), new FunctionObserver(12, new SettingsObserver(this, 0)));
        getViewModel().loadJob.observe(getViewLifecycleOwner(), new FunctionObserver(12, new SettingsObserver(this, 1)));
        getViewModel().errorState.observe(getViewLifecycleOwner(), new FunctionObserver(12, new SettingsObserver(this, 2)));
        getViewModel().successState.observe(getViewLifecycleOwner(), new FunctionObserver(12, new SettingsObserver(this, 3)));
        getViewModel().refreshState.observe(getViewLifecycleOwner(), new FunctionObserver(12, new SettingsObserver(this, 4)));
    }

    /**
     * Checks viewCache for id i and falls back to findViewById on the fragment's view, storing
     * only hits; with no view or no match it returns null without caching, so the next call
     * retries.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            linkedHashMap.put(i, view);
        }
        return view;
    }
}
