/*
 * Reacts to the result of a single microphone permission request made during onboarding by
 * reporting it to analytics and moving the flow on. A grant dispatches the granted event and then
 * asks the fragment's onboarding listener for the next page. A denial dispatches the denied event.
 * Only when the denial is permanent does it also show a dialog whose content and buttons come from
 * PermanentDenialDialogAction. Both callbacks work through the wrapped fragment, so it must still
 * be attached when the result arrives.
 */
package app.permission;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.dradavia.presentation.main.fragments.onboarding.OnBoardingFragment;
import com.dradavia.presentation.main.fragments.onboarding.microphone.MicrophonePermissionFragment;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import analytics2.AnalyticsTracker;
import analytics2.OnboardingMicPermissionDeniedEvent;
import analytics2.OnboardingMicPermissionGrantedEvent;

import app.display.Checks;

import dialog.AppAlertDialog;

import home.ResourcesProvider;

import onboardingflow.OnBoardingListener;

public final class MicrophonePermissionListener extends BasePermissionListener {

    public final MicrophonePermissionFragment fragment;

    public MicrophonePermissionListener(final MicrophonePermissionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionDenied(final PermissionDeniedResponse permissionDeniedResponse) {
        super.onPermissionDenied(permissionDeniedResponse);
        final int initialValue = MicrophonePermissionFragment.INITIAL_VALUE;
        final MicrophonePermissionFragment fragment = this.fragment;
        fragment.getAnalyticsHelper();
        AnalyticsTracker.dispatch(OnboardingMicPermissionDeniedEvent.INSTANCE);
        final boolean permanent = true;
        // A null response counts as not permanent, so an ordinary or unknown denial ends after the
        // analytics event and shows no dialog.
        final boolean permanentlyDenied = permissionDeniedResponse != null && permissionDeniedResponse.isPermanentlyDenied() == permanent;
        if (permanentlyDenied) {
            // Index 1 selects the builder branch of PermanentDenialDialogAction, which sets the
            // title, the explanation and both buttons.
            final AppAlertDialog alertDialog = ResourcesProvider.createDialog(new PermanentDenialDialogAction(fragment, 1));
            final Context context = fragment.requireContext();
            Checks.checkNotNullExpressionValue(context, "requireContext()");
            // getViewLifecycleOwner throws if the fragment has no view yet, so the dialog path
            // needs the fragment's view to exist.
            final LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Checks.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            alertDialog.show(context, viewLifecycleOwner);
        }
    }

    @Override
    public final void onPermissionGranted(final PermissionGrantedResponse permissionGrantedResponse) {
        super.onPermissionGranted(permissionGrantedResponse);
        final int initialValue = MicrophonePermissionFragment.INITIAL_VALUE;
        final MicrophonePermissionFragment fragment = this.fragment;
        fragment.getAnalyticsHelper();
        AnalyticsTracker.dispatch(OnboardingMicPermissionGrantedEvent.INSTANCE);
        // The listener is cast to OnBoardingFragment, so any other implementation fails with
        // ClassCastException. With no listener set, a grant is only logged.
        final OnBoardingListener listener = fragment.listener;
        if (listener != null) {
            ((OnBoardingFragment)listener).goToNextPage();
        }
    }
}
