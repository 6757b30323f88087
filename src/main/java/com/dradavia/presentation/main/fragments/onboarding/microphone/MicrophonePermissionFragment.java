/*
 * Shows the microphone step of onboarding. It has a background-tracking switch seeded from
 * SyncPreferences, an enable button using ClickListener mode 14, and a switch listener using
 * SwitchCheckedListener mode 2. Each time the fragment resumes with the microphone permission
 * already granted, it moves the parent pager on by one page.
 */
package com.dradavia.presentation.main.fragments.onboarding.microphone;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.migration.UserSessionRepository;
import app.display.Checks;
import app.preferences.SyncPreferences;
import app.ui.listeners.ClickListener;
import com.coughtracker.R;
import com.google.android.material.button.MaterialButton;
import com.dradavia.presentation.main.fragments.onboarding.OnBoardingFragment;

import logging.DebugLog;

import toggles.SwitchCheckedListener;

import ui2.ListenerFragment;
import onboardingflow.OnBoardingListener;

import java.util.LinkedHashMap;

public final class MicrophonePermissionFragment extends ListenerFragment {
    public static final int INITIAL_VALUE = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public UserSessionRepository preferences2;

    public MicrophonePermissionFragment() {
        super(R.layout.microphone_permission_fragment);
    }

    @Override
    public final void initViews() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        initViews();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context requireContext = requireContext();
        Checks.checkNotNullExpressionValue(requireContext, "requireContext()");
        // This check runs on every resume, so the page is left as soon as the fragment comes back
        // with the permission granted.
        if (DebugLog.hasMicrophonePermission(requireContext)) {
            // The listener must be an OnBoardingFragment, since it is cast before goToNextPage is
            // called. When the listener is null, nothing happens and the page stays put.
            OnBoardingListener onBoardingListener = this.listener;
            if (onBoardingListener != null) {
                ((OnBoardingFragment) onBoardingListener).goToNextPage();
            }
        }
    }

    @Override
    public final void initData(Bundle bundle) {
        SwitchCompat switchCompat = (SwitchCompat) findCachedView(R.id.swcBackgroundTracking);
        // The switch is seeded before its listener is attached, so setting the stored value does
        // not fire SwitchCheckedListener.
        if (switchCompat != null) {
            switchCompat.setChecked(((SyncPreferences) getPreferences()).isBackgroundTrackingEnabled());
        }
        MaterialButton materialButton = (MaterialButton) findCachedView(R.id.mbMicrophoneScreenEnable);
        if (materialButton != null) {
            materialButton.setOnClickListener(new ClickListener(this, 14));
        }
        SwitchCompat switchCompat2 = (SwitchCompat) findCachedView(R.id.swcBackgroundTracking);
        if (switchCompat2 != null) {
            switchCompat2.setOnCheckedChangeListener(new SwitchCheckedListener(this, 2));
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
}
