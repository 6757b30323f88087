package com.dradavia.presentation.main.fragments.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.coughtracker.R;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract;

import app.connectivity.BaseFragment;
import app.core.AppMultiCaseLambda;
import app.observer.FunctionObserver;
import app.session2.AccountViewModel;
import dialog.AppAlertDialog;
import home.DialogFactory;
import home.AppDispatchLambda;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import ui3.LambdaDispatcher;
import welcome.WelcomeFragmentAction;
import welcome.WelcomeLoginResultHandler;

/**
 * The sign-up / sign-in screen a new user lands on: its buttons start the sign-in flow, whose
 * result WelcomeLoginResultHandler handles.
 */
public final class WelcomeFragment extends BaseFragment {
    public static final int DEFAULT_INT = 0;
    public ViewModelProvider.Factory viewModelFactory;
    /** True while a sign-in flow is open, so a second tap starts no other. */
    public boolean authInitiated;
    public final ViewModelLazy accountViewModel;
    public final ActivityResultLauncher<Intent> signInLauncher;

    public WelcomeFragment() {
        super(R.layout.welcome_fragment);
        this.accountViewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(AccountViewModel.class), () -> getViewModelStore(), new WelcomeFragmentAction(this, 1), () -> getDefaultViewModelCreationExtras());
        this.signInLauncher = registerForActivityResult(new FirebaseAuthUIActivityResultContract(), new WelcomeLoginResultHandler(this));
    }

    public final AccountViewModel getViewModel() {
        return (AccountViewModel) accountViewModel.getValue();
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        View view = requireView();
        // Logout and account deletion land here with their progress up: the screen that would hide
        // it is gone.
        onScreenResumed();
        new LambdaDispatcher(this, 13).invoke(requireActivity(), view);
        view.findViewById(R.id.mbWelcomeSignUp).setOnClickListener(v -> startAuthFlow());
        view.findViewById(R.id.mbWelcomeSignIn).setOnClickListener(v -> startAuthFlow());
        // The demo signs in an anonymous user.
        view.findViewById(R.id.mbWelcomeTryDemo).setOnClickListener(v -> launchSignIn(Collections.singletonList(new AuthUI.IdpConfig.AnonymousBuilder().build())));
        // Case 7 routes a finished sign-in on to onboarding or home.
        getViewModel().resultEvent.observe(getViewLifecycleOwner(), new FunctionObserver(1, new AppDispatchLambda(this, 7)));
    }

    public final void startAuthFlow() {
        launchSignIn(Arrays.asList(new AuthUI.IdpConfig.EmailBuilder().build(), new AuthUI.IdpConfig.GoogleBuilder().build()));
    }

    private void launchSignIn(List<AuthUI.IdpConfig> providers) {
        if (authInitiated) {
            return;
        }
        authInitiated = true;
        signInLauncher.launch(AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(providers).build());
    }

    /**
     * Shows a dialog with the title and message; dismissing it starts sign-in again.
     */
    public final void observeStatus(String title, String message) {
        AppAlertDialog alertDialog = DialogFactory.create(new AppMultiCaseLambda(title, message, this, 9));
        alertDialog.show(requireContext(), getViewLifecycleOwner());
    }

    public final void logError(Exception e) {
        Log.e("WelcomeFragment", "welcome screen", e);
    }
}
