/*
 * One click listener serves several debug-screen buttons, and the kind fixed at construction picks
 * the action. Kind 0 navigates up. Kinds 1 and 2 launch a ThresholdReporter in the fragment view
 * model's scope, differing only in the boolean they pass. Any other kind launches a
 * UriHandlerCoroutine in that same scope. Every branch checks the captured fragment for null first
 * and returns after its one action.
 */
package app.debug;

import android.view.View;

import com.dradavia.presentation.main.fragments.debug.DebugFragment;

import app.display.Checks;

import app.sound.ThresholdReporter;
import app.sound.UpdateViewModel;
import app.sound.UriHandlerCoroutine;

import coroutines.CoroutineLauncher;

import navhost.FragmentNavigation;

import net.renvanix.ViewModelScopeKt;

public final class DebugButtonClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 and 2 all fall to the default branch, so an unexpected kind launches
     * the UriHandlerCoroutine.
     */
    public final int kind;

    public final DebugFragment fragment;

    public DebugButtonClickListener(DebugFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kindLocal = kind;
        DebugFragment fragmentLocal = fragment;
        switch (kindLocal) {
            case 0: {
                int defaultZero = DebugFragment.DEFAULT_ZERO;
                Checks.checkParameter(fragmentLocal, "this$0");
                FragmentNavigation.findNavController(fragmentLocal).navigateUp();
                return;
            }
            case 1: {
                int defaultZero = DebugFragment.DEFAULT_ZERO;
                Checks.checkParameter(fragmentLocal, "this$0");
                UpdateViewModel viewModel = fragmentLocal.getViewModel();
                // Kind 1 passes false to ThresholdReporter; the kind 2 branch below is identical
                // except that it passes true.
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new ThresholdReporter(viewModel, false, null), 3);
                return;
            }
            case 2: {
                int defaultZero = DebugFragment.DEFAULT_ZERO;
                Checks.checkParameter(fragmentLocal, "this$0");
                UpdateViewModel viewModel = fragmentLocal.getViewModel();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new ThresholdReporter(viewModel, true, null), 3);
                return;
            }
            default: {
                int defaultZero = DebugFragment.DEFAULT_ZERO;
                Checks.checkParameter(fragmentLocal, "this$0");
                UpdateViewModel viewModel = fragmentLocal.getViewModel();
                // The view model is fetched afresh from the fragment on each click instead of
                // being captured at construction.
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new UriHandlerCoroutine(viewModel, null), 3);
                return;
            }
        }
    }
}
