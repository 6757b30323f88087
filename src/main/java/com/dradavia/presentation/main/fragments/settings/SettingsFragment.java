/*
 * Builds the account settings screen. initData fills the name and email from the FirebaseAuth
 * current user for signed-in sessions, and BaseFragment.isAnonymousUser decides whether the
 * account rows or the sign-in button are shown. It also sets a fixed version label, observes the
 * view model's event queue and attaches one click listener per row. The UserSessionViewModel sits
 * behind a lazy delegate built in the constructor and is first resolved in initData. Views come
 * from getCachedView, whose cache initViews empties in onDestroyView. Each resume calls
 * onScreenResumed and sends the account menu view event.
 */
package com.dradavia.presentation.main.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.coughtracker.R;
import com.google.firebase.auth.FirebaseAuth;

import analytics2.AccountMenuViewEvent;
import analytics2.AnalyticsTracker;

import com.google.firebase.auth.FirebaseUser;


import app.connectivity.BaseFragment;

import compat.ContextColorUtils;

import app.display.Checks;

import java.util.LinkedHashMap;

import lazy.LazyStoreOwner;

import app.session.UserSessionViewModel;

import app.observer.FunctionObserver;

import owner.StoreOwnerProvider;

import reflection.AuthStateListener;

import app.settings.SettingsDialogAction;
import app.settings.SettingsClickListener;
import app.settings.SettingsProvider;

import app.compose.TypeUtils;

import util.Paths;

import app.viewmodel.ViewModelExtrasProvider;
import app.viewmodel.ViewModelStoreProvider;

/**
 * Keeps a lazily created UserSessionViewModel and a view cache that lasts only as long as the
 * current view.
 */
public final class SettingsFragment extends BaseFragment {
    public static final int NO_FLAGS = 0;
    public static final int initMarker = 0;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Maps view id to View for getCachedView; it is cleared whenever the view is destroyed.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    public final ViewModelLazy viewModel$delegate;

    public SettingsFragment() {
        super(R.layout.settings_fragment);
        SettingsProvider factoryProducer = new SettingsProvider(this, 1);
        s1_2 ownerProducer = new s1_2(this, 10);
        LazyStoreOwner storeOwner = Paths.lazyWithMode(3, new StoreOwnerProvider(ownerProducer, 16));
        // ViewModelLazy only stores the producers; the view model is built on the first getValue,
        // which happens in initData.
        this.viewModel$delegate = TypeUtils.createViewModelLazy(this, AuthStateListener.kotlinClass(UserSessionViewModel.class), new ViewModelStoreProvider(storeOwner, 11), new ViewModelExtrasProvider(storeOwner, 11), factoryProducer);
    }

    @Override
    public final void initViews() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Because the cache is cleared after super, later lookups fall through to getView, which
        // is null until a new view exists.
        initViews();
    }

    @Override
    public final void onResume() {
        super.onResume();
        onScreenResumed();
        // The event is sent on every resume, not only the first time the screen opens.
        AnalyticsTracker.dispatch(AccountMenuViewEvent.INSTANCE);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // When isAnonymousUser returns false, the user block is filled from FirebaseAuth and the
        // account rows are shown. When it returns true, only the sign-in button is shown.
        boolean isAnonymous = BaseFragment.isAnonymousUser();
        if (!isAnonymous) {
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            // With no current user, the name and email views keep their layout contents, yet the
            // account rows below are still shown because isAnonymous is false.
            if (currentUser != null) {
                FirebaseUser authUser = currentUser;
                String displayName = authUser.getDisplayName();
                // A null or empty name is skipped, so a blank profile name leaves the default text
                // and color in place.
                if (!(displayName == null || displayName.length() == 0)) {
                    TextView textView = (AppCompatTextView) getCachedView(R.id.tvSettingsFragmentName);
                    if (textView != null) {
                        textView.setText(displayName);
                    }
                    // This second lookup returns the same cached instance as the first.
                    TextView nameTextView = (AppCompatTextView) getCachedView(R.id.tvSettingsFragmentName);
                    if (nameTextView != null) {
                        Context requireContext = requireContext();
                        nameTextView.setTextColor(ContextColorUtils.getColor(requireContext, android.R.color.white));
                    }
                }
                String email = authUser.getEmail();
                // A null or empty email leaves the email view as laid out; otherwise the view is
                // made visible before its text is set.
                if (!(email == null || email.length() == 0)) {
                    TextView textView2 = (TextView) getCachedView(R.id.tvSettingsFragmentDisplayName);
                    if (textView2 != null) {
                        Checks.showView(textView2);
                    }
                    ((TextView) getCachedView(R.id.tvSettingsFragmentDisplayName)).setText(email);
                    // This line does not check for null, so the view must be present in the
                    // layout. The icon is set as the left drawable only when the email matches
                    // Patterns.EMAIL_ADDRESS; a well-formed address gets it, while a bare name
                    // gets resource 0, which means no drawable.
                    TextView displayNameTextView = (TextView) getCachedView(R.id.tvSettingsFragmentDisplayName);
                    displayNameTextView.setCompoundDrawablesWithIntrinsicBounds(Patterns.EMAIL_ADDRESS.matcher(email).matches() ? R.drawable.ic_google_plus_white_24dp : 0, 0, 0, 0);
                }
            }
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) getCachedView(R.id.clSettingsFragmentToolbarContainer);
        if (constraintLayout != null) {
            // Selected is true for anonymous sessions, so any state-based styling on the toolbar
            // container follows the session type.
            constraintLayout.setSelected(isAnonymous);
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) getCachedView(R.id.llSettingsUserInfo);
        if (linearLayoutCompat != null) {
            // 0 is View.VISIBLE and 8 is View.GONE. User info, remove account and logout show only
            // for signed-in users, and the sign-in button only for anonymous ones, so exactly one
            // of the two groups is visible.
            linearLayoutCompat.setVisibility(!isAnonymous ? 0 : 8);
        }
        TextView textView3 = (TextView) getCachedView(R.id.tvSettingsRemoveAccount);
        if (textView3 != null) {
            textView3.setVisibility(!isAnonymous ? 0 : 8);
        }
        TextView textView4 = (TextView) getCachedView(R.id.btnSettingsFragmentLogout);
        if (textView4 != null) {
            textView4.setVisibility(!isAnonymous ? 0 : 8);
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) getCachedView(R.id.tvAnonymousSignBtn);
        if (appCompatTextView2 != null) {
            appCompatTextView2.setVisibility(isAnonymous ? 0 : 8);
        }
        TextView textView5 = (TextView) getCachedView(R.id.tvSettingsFragmentVersion);
        if (textView5 != null) {
            // The version label is a fixed literal written on every initData.
            textView5.setText("acm1.7.5");
        }
        UserSessionViewModel viewModel = (UserSessionViewModel) this.viewModel$delegate.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SettingsDialogAction actionHandler = new SettingsDialogAction(this, 4);
        FunctionObserver actionObserver = new FunctionObserver(10, actionHandler);
        // Observation is tied to the view lifecycle owner rather than the fragment, and each new
        // view registers its own observer in initData; events are handled by SettingsDialogAction
        // with selector 4.
        viewModel.eventQueue.observe(viewLifecycleOwner, actionObserver);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) getCachedView(R.id.ivSettingsScreenBack);
        if (appCompatTextView3 != null) {
            // Each row below gets a SettingsClickListener whose selector, from 0 to 12, is the
            // only thing that differs between the listeners.
            appCompatTextView3.setOnClickListener(new SettingsClickListener(this, 0));
        }
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) getCachedView(R.id.tvSettingsFragmentName);
        if (appCompatTextView4 != null) {
            appCompatTextView4.setOnClickListener(new SettingsClickListener(this, 4));
        }
        TextView textView6 = (TextView) getCachedView(R.id.tvSettingsFragmentCoughsMap);
        if (textView6 != null) {
            textView6.setOnClickListener(new SettingsClickListener(this, 5));
        }
        TextView textView7 = (TextView) getCachedView(R.id.tvSettingsFragmentHowItWorks);
        if (textView7 != null) {
            textView7.setOnClickListener(new SettingsClickListener(this, 6));
        }
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) getCachedView(R.id.tvAnonymousSignBtn);
        if (appCompatTextView5 != null) {
            appCompatTextView5.setOnClickListener(new SettingsClickListener(this, 7));
        }
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) getCachedView(R.id.tvSettingsFragmentSendFeedback);
        if (appCompatTextView6 != null) {
            appCompatTextView6.setOnClickListener(new SettingsClickListener(this, 8));
        }
        TextView textView8 = (TextView) getCachedView(R.id.tvSettingsFragmentTermsOfUse);
        if (textView8 != null) {
            textView8.setOnClickListener(new SettingsClickListener(this, 9));
        }
        TextView textView9 = (TextView) getCachedView(R.id.tvSettingsFragmentPrivacyPolicy);
        if (textView9 != null) {
            textView9.setOnClickListener(new SettingsClickListener(this, 10));
        }
        TextView textView10 = (TextView) getCachedView(R.id.tvSettingsFragmentResearchPolicy);
        if (textView10 != null) {
            textView10.setOnClickListener(new SettingsClickListener(this, 11));
        }
        ((TextView) getCachedView(R.id.tvSettingsRemoveAccount)).setOnClickListener(new SettingsClickListener(this, 12));
        TextView textView11 = (TextView) getCachedView(R.id.tvSettingsFragmentAboutCoughTracker);
        if (textView11 != null) {
            textView11.setOnClickListener(new SettingsClickListener(this, 1));
        }
        TextView textView12 = (TextView) getCachedView(R.id.btnSettingsFragmentLogout);
        if (textView12 != null) {
            textView12.setOnClickListener(new SettingsClickListener(this, 2));
        }
        TextView textView13 = (TextView) getCachedView(R.id.tvSettingsFragmentHelpCenter);
        if (textView13 != null) {
            textView13.setOnClickListener(new SettingsClickListener(this, 3));
        }
    }

    // Looks views up by id once and keeps them in the cache.
    public final View getCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(id);
        // As in the recording screen, a miss is not cached, so a null caused by a missing root or
        // id is looked up again on the next call.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
