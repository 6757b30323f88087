/*
 * Hosts the onboarding steps in a ViewPager2 and builds the page list when data is first set up.
 * The agreement page is added only if its preference flag is not yet set, and the microphone page
 * only while the permission is missing. Swiping is disabled, so pages advance only through
 * goToNextPage, which the child pages reach through the OnBoardingListener this class implements.
 * Stepping past the last page navigates to the home destination. The progress bar and its text are
 * hidden when exactly one page is shown.
 */
package com.dradavia.presentation.main.fragments.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.adapter.ListPagerAdapter;
import app.connectivity.BaseFragment;
import app.display.Checks;
import com.coughtracker.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dradavia.presentation.main.fragments.onboarding.agreement.AgreementFragment;
import com.dradavia.presentation.main.fragments.onboarding.microphone.MicrophonePermissionFragment;


import navigation.NavigateToHomeAction;

import onboardingflow.OnBoardingListener;

import pager.PageChangeListener;

import logging.DebugLog;

import app.preferences.SyncPreferences;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import androidx.navigation.fragment.NavHostFragment;

public final class OnBoardingFragment extends BaseFragment implements OnBoardingListener {
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public OnBoardingFragment() {
        super(R.layout.onboarding_fragment);
    }

    @Override
    public final void initViews() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((ViewPager2) findCachedView(R.id.vpOnboardingPager)).setAdapter(null);
        initViews();
    }

    @Override
    public final void initData(Bundle bundle) {
        boolean shouldShowDirectly;
        ArrayList arrayList = new ArrayList();
        // A missing key reads as false, so a fresh install shows the agreement page first. The
        // microphone page is always placed after it.
        if (!((SyncPreferences) getPreferences()).getPrefs().getBoolean("key_sp_is_agreement_complete", false)) {
            arrayList.add(new AgreementFragment());
        }
        Context requireContext = requireContext();
        Checks.checkNotNullExpressionValue(requireContext, "requireContext()");
        if (!DebugLog.hasMicrophonePermission(requireContext)) {
            arrayList.add(new MicrophonePermissionFragment());
        }
        int i = 0;
        // The page count decides the progress UI. With both pages, shouldShowDirectly is false and
        // the bar and text get visibility 0 (VISIBLE). With one page they get 8 (GONE). With zero
        // pages they stay visible and the pager is empty.
        if (arrayList.size() == 1) {
            shouldShowDirectly = true;
        } else {
            shouldShowDirectly = false;
        }
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) findCachedView(R.id.piOnBoardingProgress);
        if (linearProgressIndicator != null) {
            linearProgressIndicator.setMax(arrayList.size());
        }
        LinearProgressIndicator linearProgressIndicator2 = (LinearProgressIndicator) findCachedView(R.id.piOnBoardingProgress);
        if (linearProgressIndicator2 != null) {
            int i2 = 8;
            if (!shouldShowDirectly) {
                i2 = 0;
            }
            linearProgressIndicator2.setVisibility(i2);
        }
        TextView textView = (TextView) findCachedView(R.id.tvOnBoardingProgress);
        if (textView != null) {
            if (shouldShowDirectly) {
                i = 8;
            }
            textView.setVisibility(i);
        }
        ViewPager2 viewPager2 = (ViewPager2) findCachedView(R.id.vpOnboardingPager);
        if (viewPager2 != null) {
            // Paging is driven only from code. The first child of ViewPager2 is its internal
            // RecyclerView, and overscroll mode 2 (OVER_SCROLL_NEVER) turns off the edge glow
            // there.
            viewPager2.setUserInputEnabled(false);
            View childAt = viewPager2.getChildAt(0);
            RecyclerView recyclerView = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
            if (recyclerView != null) {
                recyclerView.setOverScrollMode(2);
            }
            FragmentManager childFragmentManager = getChildFragmentManager();
            Checks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            Lifecycle lifecycle = getLifecycle();
            Checks.checkNotNullExpressionValue(lifecycle, "lifecycle");
            viewPager2.setAdapter(new ListPagerAdapter(childFragmentManager, lifecycle, arrayList));
            viewPager2.registerOnPageChangeCallback(new PageChangeListener(this, arrayList));
        }
    }

    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            view = view2 == null ? null : view2.findViewById(i);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    public final void goToNextPage() {
        // A null adapter counts as -1 items, so any next index leads home. Example with two pages:
        // from item 0 the next index is 1, which is below 2, so the pager jumps to 1 without
        // animation. From item 1 the next index is 2, which is not below 2, so the fragment
        // navigates to home.
        int currentItem = ((ViewPager2) findCachedView(R.id.vpOnboardingPager)).getCurrentItem() + 1;
        Adapter adapter = ((ViewPager2) findCachedView(R.id.vpOnboardingPager)).getAdapter();
        if (currentItem >= (adapter == null ? -1 : adapter.getItemCount())) {
            Checks.navigate(NavHostFragment.findNavController(this), new NavigateToHomeAction(R.id.action_onBoardingFragment_to_homeFragment));
        } else {
            ViewPager2 viewPager2 = (ViewPager2) findCachedView(R.id.vpOnboardingPager);
            if (viewPager2 != null) {
                viewPager2.setCurrentItem(((ViewPager2) findCachedView(R.id.vpOnboardingPager)).getCurrentItem() + 1, false);
            }
        }
    }
}
