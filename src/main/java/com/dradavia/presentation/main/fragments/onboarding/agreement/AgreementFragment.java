/*
 * Shows the agreement step of onboarding: two checkboxes, text with tappable links, and an accept
 * button. initData resets both checkboxes and only then attaches AgreementCheckListener modes 0
 * and 1 to them. It makes parts of the texts clickable with AgreementLinkAction modes 0 to 2 and
 * gives the accept button ClickListener mode 13. Views are looked up through a per-view cache that
 * is cleared when the view is destroyed.
 */
package com.dradavia.presentation.main.fragments.onboarding.agreement;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.onboarding.AgreementCheckListener;
import app.onboarding.AgreementLinkAction;
import app.display.Checks;
import app.ui.listeners.ClickListener;
import com.coughtracker.R;
import com.google.android.material.button.MaterialButton;

import utils.Paths;

import ui2.ListenerFragment;

import java.util.LinkedHashMap;

public final class AgreementFragment extends ListenerFragment {
    public static final int INITIAL_VALUE = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public AgreementFragment() {
        super(R.layout.agreement_fragment);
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
    public final void initData(Bundle bundle) {
        // The checkboxes go through Checks.resetCheckBox before any listener is set, so state
        // changes made there do not reach the check listeners.
        CheckBox checkBox = (CheckBox) findCachedView(R.id.cbAgreementFragmentHowItWorks);
        if (checkBox != null) {
            Checks.resetCheckBox(checkBox);
        }
        CheckBox checkBox2 = (CheckBox) findCachedView(R.id.cbAgreementFragmentTosAndPrivacy);
        if (checkBox2 != null) {
            Checks.resetCheckBox(checkBox2);
        }
        final int i = 1;
        final int i2 = 0;
        // Mode 0 goes to the how-it-works checkbox and mode 1 to the terms-and-privacy checkbox.
        // The same numbers pick the link actions below.
        CompoundButton howItWorksButton = (CheckBox) findCachedView(R.id.cbAgreementFragmentHowItWorks);
        if (howItWorksButton != null) {
            howItWorksButton.setOnCheckedChangeListener(new AgreementCheckListener(this, i2));
        }
        CompoundButton tosAndPrivacyButton = (CheckBox) findCachedView(R.id.cbAgreementFragmentTosAndPrivacy);
        if (tosAndPrivacyButton != null) {
            tosAndPrivacyButton.setOnCheckedChangeListener(new AgreementCheckListener(this, i));
        }
        TextView textView = (TextView) findCachedView(R.id.tvAgreementFragmentHowItWorks);
        if (textView != null) {
            // The how-it-works title inside this text becomes a link handled by
            // AgreementLinkAction mode 0.
            String string = getString(R.string.all_how_it_works_title);
            Checks.checkNotNullExpressionValue(string, "getString(R.string.all_how_it_works_title)");
            Paths.makeClickable(textView, string, new AgreementLinkAction(this, i2));
        }
        TextView textView2 = (TextView) findCachedView(R.id.tvAgreementFragmentTosAndPrivacy);
        if (textView2 != null) {
            String string2 = getString(R.string.agreement_screen_tos_clickable);
            Checks.checkNotNullExpressionValue(string2, "getString(R.string.agreement_screen_tos_clickable)");
            Paths.makeClickable(textView2, string2, new AgreementLinkAction(this, i));
        }
        // This is the same terms TextView as above, served from the cache. It gets a second
        // clickable part, the privacy phrase with mode 2, after the terms phrase with mode 1. How
        // the two calls combine on one view depends on makeClickable.
        TextView textView3 = (TextView) findCachedView(R.id.tvAgreementFragmentTosAndPrivacy);
        if (textView3 != null) {
            String string3 = getString(R.string.agreement_screen_privacy_clickable);
            Checks.checkNotNullExpressionValue(string3, "getString(R.string.agree…screen_privacy_clickable)");
            final int i3 = 2;
            Paths.makeClickable(textView3, string3, new AgreementLinkAction(this, i3));
        }
        MaterialButton materialButton = (MaterialButton) findCachedView(R.id.mbAgreementFragmentAccept);
        if (materialButton != null) {
            materialButton.setOnClickListener(new ClickListener(this, 13));
        }
    }

    /**
     * Results are cached only when non-null, so lookups before onViewCreated or after
     * onDestroyView return null. The null checks in initData depend on this.
     */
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
