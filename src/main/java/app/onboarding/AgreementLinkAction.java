/*
 * Function0 behind the three agreement-screen links. Each call sends a view event to
 * AnalyticsTracker and then opens a URL string resource with the fragment's context through
 * i_2.J0. Kind 0 opens the how-it-works link, kind 1 the terms of use, and any other kind the
 * privacy policy. invoke always delegates to openLink.
 */
package app.onboarding;

import android.content.Context;

import analytics2.AnalyticsTracker;
import analytics2.HowItWorksViewEvent;
import analytics2.PrivacyPolicyViewEvent;
import analytics2.TermsOfUseViewEvent;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.onboarding.agreement.AgreementFragment;

import kotlin.Unit;

import n6.i_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementLinkAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AgreementFragment fragment;

    public AgreementLinkAction(AgreementFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The event is sent before requireContext runs. If the fragment is detached, requireContext
     * throws IllegalStateException after the event was already recorded, and no link opens.
     */
    public final void openLink() {
        switch (kind) {
            case 0:
                AgreementFragment fragment = this.fragment;
                int i = AgreementFragment.INITIAL_VALUE;
                fragment.getAnalyticsHelper();
                AnalyticsTracker.dispatch(HowItWorksViewEvent.INSTANCE);
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                i_2.J0(R.string.all_how_it_works_url, requireContext);
                return;
            case 1:
                AgreementFragment fragment2 = this.fragment;
                int i2 = AgreementFragment.INITIAL_VALUE;
                fragment2.getAnalyticsHelper();
                AnalyticsTracker.dispatch(TermsOfUseViewEvent.INSTANCE);
                Context requireContext2 = fragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                i_2.J0(R.string.all_tos_url, requireContext2);
                return;
            // Covers kind 2 and any value other than 0 or 1, so unknown kinds open the privacy
            // link.
            default:
                AgreementFragment fragment3 = this.fragment;
                int i3 = AgreementFragment.INITIAL_VALUE;
                fragment3.getAnalyticsHelper();
                AnalyticsTracker.dispatch(PrivacyPolicyViewEvent.INSTANCE);
                Context requireContext3 = fragment3.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                i_2.J0(R.string.all_privacy_url, requireContext3);
                return;
        }
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        // Every branch runs openLink and returns Unit; the kind only matters inside openLink.
        switch (kind) {
            case 0:
                openLink();
                return unit;
            case 1:
                openLink();
                return unit;
            default:
                openLink();
                return unit;
        }
    }
}
