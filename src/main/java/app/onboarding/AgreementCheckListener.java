/*
 * One change listener type serves two agreement checkboxes. Kind 0 checks the other box, terms and
 * privacy, when one box changes; any other kind checks the how-it-works box. The Accept button is
 * enabled only when the box that changed is now checked and the other box exists and is checked,
 * so both boxes must be ticked.
 */
package app.onboarding;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.coughtracker.R;
import com.google.android.material.button.MaterialButton;
import com.dradavia.presentation.main.fragments.onboarding.agreement.AgreementFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final AgreementFragment fragment;

    public AgreementCheckListener(AgreementFragment agreementFragment, int i) {
        this.kind = i;
        this.fragment = agreementFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The flag starts true and is cleared by any failing condition below.
        boolean z2 = true;
        int i = this.kind;
        AgreementFragment agreementFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = AgreementFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(agreementFragment, "this$0");
                // Views come from the fragment's cache and may be null if the view is absent.
                MaterialButton materialButton = (MaterialButton) agreementFragment.findCachedView(R.id.mbAgreementFragmentAccept);
                if (z) {
                    CompoundButton compoundButton2 = (CheckBox) agreementFragment.findCachedView(R.id.cbAgreementFragmentTosAndPrivacy);
                    // A missing partner box counts as unchecked. For example, if this box is
                    // checked and the partner is null or unchecked, the button is disabled.
                    if (compoundButton2 != null ? !compoundButton2.isChecked() : true) {
                        z2 = false;
                    }
                } else {
                    z2 = false;
                }
                // If the Accept button is not found, the change is ignored.
                if (materialButton != null) {
                    materialButton.setEnabled(z2);
                }
                return;
            // Covers kind 1 and every other value. It mirrors case 0 but with the how-it-works box
            // as the partner.
            default:
                int i3 = AgreementFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(agreementFragment, "this$0");
                MaterialButton materialButton2 = (MaterialButton) agreementFragment.findCachedView(R.id.mbAgreementFragmentAccept);
                if (z) {
                    CompoundButton compoundButton3 = (CheckBox) agreementFragment.findCachedView(R.id.cbAgreementFragmentHowItWorks);
                    if (compoundButton3 != null ? !compoundButton3.isChecked() : true) {
                        z2 = false;
                    }
                } else {
                    z2 = false;
                }
                if (materialButton2 != null) {
                    materialButton2.setEnabled(z2);
                }
                return;
        }
    }
}
