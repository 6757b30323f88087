/*
 * Click handler for the main settings screen, where the kind fixed at construction picks one of
 * thirteen actions. Some branches navigate through the fragment's NavController: back, edit name,
 * cough map, welcome and feedback agreement. Others log an analytics event and open a URL taken
 * from a string resource. Two build a dialog through DialogFactory and show it tied to the view
 * lifecycle owner. One toggles an expandable about section, and one defers help-center navigation
 * to SettingsProvider. Every branch checks the fragment for null first and returns after a single
 * action.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment;

import dialog.AppAlertDialog;

import analytics2.AnalyticsTracker;
import analytics2.DemoModeSignInClickEvent;
import analytics2.HowItWorksViewEvent;
import analytics2.PrivacyPolicyViewEvent;
import analytics2.ResearchPolicyViewEvent;
import analytics2.SendFeedbackEvent;
import analytics2.TermsOfUseViewEvent;

import app.display.Checks;

import home.DialogFactory;

import navhost.FragmentNavigation;

import utils.Paths;

import navigation.NavAction;
import androidx.navigation.NavController;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    /**
     * Values 0 through 11 select specific actions; any other value shows the dialog built from
     * SettingsDialogAction kind 1.
     */
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                int noFlags = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                FragmentNavigation.findNavController(settingsFragment).popBackStack();
                return;
            case 1:
                View findCachedView;
                boolean expanded;
                int noFlags_1 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                View findCachedView2 = settingsFragment.getCachedView(R.id.llSettingsFragmentExpandedView);
                Checks.checkExpressionValue(findCachedView2, "llSettingsFragmentExpandedView");
                View findCachedView3 = settingsFragment.getCachedView(R.id.llSettingsFragmentExpandedView);
                Checks.checkExpressionValue(findCachedView3, "llSettingsFragmentExpandedView");
                // Expanded is true only while the section is fully shown. INVISIBLE counts as
                // collapsed.
                if (findCachedView3.getVisibility() == View.VISIBLE) {
                    findCachedView = findCachedView2;
                    expanded = true;
                } else {
                    findCachedView = findCachedView2;
                    expanded = false;
                }
                // Toggles the expanded section between VISIBLE and GONE.
                int visibility = !expanded ? 0 : 8;
                // 0 is View.VISIBLE and 8 is View.GONE. For example, a VISIBLE section gives
                // expanded true and becomes GONE, while a GONE or INVISIBLE section becomes
                // VISIBLE.
                findCachedView.setVisibility(visibility);
                findCachedView2 = settingsFragment.getCachedView(R.id.tvSettingsFragmentAboutCoughTracker);
                findCachedView3 = settingsFragment.getCachedView(R.id.llSettingsFragmentExpandedView);
                Checks.checkExpressionValue(findCachedView3, "llSettingsFragmentExpandedView");
                // Visibility is read again after the change, so the about header is selected
                // exactly while the section is shown.
                findCachedView2.setSelected(findCachedView3.getVisibility() == View.VISIBLE);
                return;
            case 2:
                int noFlags_2 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                // SettingsDialogAction kind 3 supplies this dialog's behaviour; the default branch
                // uses kind 1.
                AppAlertDialog sendNoInternetToDeleteDialog = DialogFactory.build(new SettingsDialogAction(settingsFragment, 3));
                Context requireContext = settingsFragment.requireContext();
                Checks.checkExpressionValue(requireContext, "requireContext()");
                LifecycleOwner viewLifecycleOwner = settingsFragment.getViewLifecycleOwner();
                Checks.checkExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                sendNoInternetToDeleteDialog.show(requireContext, viewLifecycleOwner);
                return;
            case 3:
                int noFlags_3 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                // The help-center navigation and its analytics event are not done here; they are
                // handed to SettingsProvider kind 0 and run through runInBackground.
                settingsFragment.runInBackground(new SettingsProvider(settingsFragment, 0));
                return;
            case 4:
                int noFlags_4 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                // Most destinations go through Checks.navigate with a NavAction.
                Checks.navigate(FragmentNavigation.findNavController(settingsFragment), new NavAction(R.id.action_settingsFragment_to_editNameFragment));
                return;
            case 5:
                int noFlags_5 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                NavController navController = FragmentNavigation.findNavController(settingsFragment);
                NavAction coughMapAction = new NavAction(R.id.action_settingsFragment_to_coughMapFragment);
                // Unlike the other destinations, this calls NavController.navigate directly with
                // the action id and the action's arguments.
                navController.navigate(R.id.action_settingsFragment_to_coughMapFragment, coughMapAction.arguments);
                return;
            case 6:
                int noFlags_6 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                settingsFragment.getAnalyticsHelper();
                // The event is dispatched before the URL opens, so it is logged even if opening
                // the page fails.
                AnalyticsTracker.dispatch(HowItWorksViewEvent.INSTANCE);
                Context requireContext_2 = settingsFragment.requireContext();
                Checks.checkExpressionValue(requireContext_2, "requireContext()");
                // The URL is a string resource resolved against the fragment's context; the terms,
                // privacy and research branches below follow the same pattern.
                Paths.openUrl(R.string.all_how_it_works_url, requireContext_2);
                return;
            case 7:
                int noFlags_7 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                settingsFragment.getAnalyticsHelper();
                // The event is logged before navigating to the welcome screen.
                AnalyticsTracker.dispatch(DemoModeSignInClickEvent.INSTANCE);
                NavController findNavController = FragmentNavigation.findNavController(settingsFragment);
                NavAction navAction = new NavAction(R.id.action_settingsFragment_to_welcomeFragment);
                Checks.navigate(findNavController, navAction);
                return;
            case 8:
                int noFlags_8 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                settingsFragment.getAnalyticsHelper();
                AnalyticsTracker.dispatch(SendFeedbackEvent.INSTANCE);
                NavController findNavController2 = FragmentNavigation.findNavController(settingsFragment);
                NavAction navAction2 = new NavAction(R.id.action_settingsFragment_to_feedbackAgreementFragment);
                Checks.navigate(findNavController2, navAction2);
                return;
            case 9:
                int noFlags_9 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                settingsFragment.getAnalyticsHelper();
                AnalyticsTracker.dispatch(TermsOfUseViewEvent.INSTANCE);
                Context requireContext_3 = settingsFragment.requireContext();
                Checks.checkExpressionValue(requireContext_3, "requireContext()");
                Paths.openUrl(R.string.all_tos_url, requireContext_3);
                return;
            case 10:
                int noFlags_10 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                settingsFragment.getAnalyticsHelper();
                AnalyticsTracker.dispatch(PrivacyPolicyViewEvent.INSTANCE);
                Context requireContext_4 = settingsFragment.requireContext();
                Checks.checkExpressionValue(requireContext_4, "requireContext()");
                Paths.openUrl(R.string.all_privacy_url, requireContext_4);
                return;
            case 11:
                int noFlags_11 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                settingsFragment.getAnalyticsHelper();
                AnalyticsTracker.dispatch(ResearchPolicyViewEvent.INSTANCE);
                Context requireContext_5 = settingsFragment.requireContext();
                Checks.checkExpressionValue(requireContext_5, "requireContext()");
                Paths.openUrl(R.string.all_research_policy_url, requireContext_5);
                return;
            default:
                int noFlags_12 = SettingsFragment.NO_FLAGS;
                Checks.checkParameter(settingsFragment, "this$0");
                // Same dialog flow as kind 2 but with SettingsDialogAction kind 1.
                AppAlertDialog deleteMeDialog = DialogFactory.build(new SettingsDialogAction(settingsFragment, 1));
                Context requireContext_6 = settingsFragment.requireContext();
                Checks.checkExpressionValue(requireContext_6, "requireContext()");
                LifecycleOwner viewLifecycleOwner_2 = settingsFragment.getViewLifecycleOwner();
                Checks.checkExpressionValue(viewLifecycleOwner_2, "viewLifecycleOwner");
                deleteMeDialog.show(requireContext_6, viewLifecycleOwner_2);
                return;
        }
    }
}
