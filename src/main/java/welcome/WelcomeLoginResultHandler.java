/*
 * Handles the result of the FirebaseUI sign-in flow launched from WelcomeFragment, and restarts
 * that flow when a dialog is dismissed. onActivityResult logs the identity provider response, the
 * result code and the error, clears the fragment's authInitiated flag, then branches on the result
 * code. Success starts settings setup on the view model, cancellation picks a navigation or
 * message from the response and its error code, and other codes toast the error. onDismiss calls
 * startAuthFlow, so dismissing the dialog brings sign-in back.
 */
package welcome;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;

import dialog.DismissCallback;

import app.connectivity.BaseFragment;

import app.display.Checks;

import app.session2.AccountViewModel;
import app.session2.SettingsInitializer;

import com.firebase.ui.auth.FirebaseUiException;

import concurrency.DispatcherProvider;

import directions.NavAction;

import navhost.NavControllers;

import net.renvanix.ViewModelScopeKt;

import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;

import coroutines.CoroutineLauncher;

import util.Paths;

public final class WelcomeLoginResultHandler implements ActivityResultCallback, DismissCallback {
    public final WelcomeFragment fragment;

    public WelcomeLoginResultHandler(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        FirebaseAuthUIAuthenticationResult result = (FirebaseAuthUIAuthenticationResult) object;
        int n = WelcomeFragment.DEFAULT_INT;
        WelcomeFragment welcomeFragment = this.fragment;
        Checks.checkNotNullParameter(welcomeFragment, "this$0");
        Log.d("WelcomeFragment", "signInLauncher idpResponse = " + result.getIdpResponse());
        Checks.checkNotNullParameter("signInLauncher idpResponse = " + result.getIdpResponse(), "message");
        Log.d("WelcomeFragment", "signInLauncher resultCode = " + result.getResultCode());
        Checks.checkNotNullParameter("signInLauncher resultCode = " + result.getResultCode(), "message");
        if (result.getIdpResponse() == null) {
            // The parameter variable is reused for the error text: "null" when there is no
            // response or no error, otherwise the error's toString().
            object = "null";
        } else {
            object = result.getIdpResponse().getError();
            object = object == null ? "null" : object.toString();
        }

        Log.d("WelcomeFragment", "signInLauncher idpResponse?.error = " + object);
        Checks.checkNotNullParameter("signInLauncher idpResponse?.error = " + object, "message");
        // Cleared before the switch so that it is reset on every path, including the early return
        // in the default branch.
        welcomeFragment.authInitiated = false;
        switch (result.getResultCode()) {
            default: {
                // A result code other than 0 and -1 with no response does nothing beyond logging.
                if (result.getIdpResponse() == null) return;
                Context context = welcomeFragment.requireContext();
                Checks.checkNotNullExpressionValue(context, "requireContext()");
                Paths.showToast(context, String.valueOf(result.getIdpResponse().getError()));
                break;
            }
            // Code 0 is Android's RESULT_CANCELED. With no response, an anonymous user returns to
            // the previous screen; otherwise the back press goes to the activity.
            case 0: {
                if (result.getIdpResponse() == null && BaseFragment.isAnonymousUser()) {
                    NavControllers.findNavController(welcomeFragment).navigateUp();
                    break;
                }
                if (result.getIdpResponse() == null) {
                    welcomeFragment.requireActivity().onBackPressed();
                    break;
                }
                FirebaseUiException error = result.getIdpResponse().getError();
                // Error codes are tested in order 12, 5, then 4; any other code, or a cancelled
                // response without an error, ends with no action.
                if (error != null && error.getErrorCode() == 12) {
                    Checks.navigate(NavControllers.findNavController(welcomeFragment), new NavAction(R.id.action_WelcomeFragment_to_disableFragment));
                    break;
                }
                if (error != null && error.getErrorCode() == 5) {
                    welcomeFragment.observeStatus("You already have an account", "You’ve already used this email. Sign in with Google to continue.");
                    break;
                }
                if (error == null || error.getErrorCode() != 4) break;
                LifecycleOwner viewLifecycleOwner = welcomeFragment.getViewLifecycleOwner();
                // The job runs in the view lifecycle scope, so it is tied to the fragment's view
                // and not to the view model.
                CoroutineLauncher.launch(ViewModelScopeKt.lifecycleScope(viewLifecycleOwner), null, 0, new SignInErrorJob(welcomeFragment, null), 3);
                break;
            }
            // Code -1 is Android's RESULT_OK.
            case -1: {
                if (result.getIdpResponse() != null) {
                    AccountViewModel accountViewModel = welcomeFragment.getViewModel();
                    // Passes whether the signed-in user is new and runs on the background
                    // dispatcher in the view model's scope; returning here skips the error toast
                    // below.
                    CoroutineLauncher.launch(ViewModelScopeKt.viewModelScope(accountViewModel), DispatcherProvider.background, 0, new SettingsInitializer(accountViewModel, result.getIdpResponse().isNewUser(), "acm1.7.5(0)", null), 2);
                    return;
                }
                // A success code without a response is treated as a failed login and shows the
                // localized login error.
                Context context = welcomeFragment.requireContext();
                Checks.checkNotNullExpressionValue(context, "requireContext()");
                String message = welcomeFragment.getString(R.string.welcome_screen_login_error);
                Checks.checkNotNullExpressionValue(message, "getString(R.string.welcome_screen_login_error)");
                Paths.showToast(context, message);
            }
        }
    }

    /**
     * Any dismissal of the dialog restarts sign-in, however the dialog was closed.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        WelcomeFragment welcomeFragment = this.fragment;
        Checks.checkNotNullParameter(welcomeFragment, "this$0");
        Checks.checkNotNullParameter(dialogInterface, "it");
        int n = WelcomeFragment.DEFAULT_INT;
        welcomeFragment.startAuthFlow();
    }
}
