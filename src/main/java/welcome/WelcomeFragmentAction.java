/*
 * Zero-argument callback bound to a WelcomeFragment, whose stored kind picks what invoke does, so
 * one class serves both as a session-refresh action and as a view-model-factory supplier.
 */
package welcome;

import androidx.lifecycle.ViewModelProvider;

import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;

import app.display.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WelcomeFragmentAction extends Lambda implements Function0 {
    public final int kind;
    public final WelcomeFragment fragment;

    public WelcomeFragmentAction(WelcomeFragment fragment, int n) {
        super(0);
        this.kind = n;
        this.fragment = fragment;
    }

    // Kind 0 refreshes the session; any other kind supplies the view model factory
    @Override
    public final Object invoke() {
        int kind = this.kind;
        WelcomeFragment welcomeFragment = this.fragment;
        switch (kind) {
            case 0: {
                int n = WelcomeFragment.DEFAULT_INT;
                welcomeFragment.getViewModel().refreshSession();
                return Unit.INSTANCE;
            }
            default: {
                // The factory field must be set before this runs; a null field goes to the
                // uninitialized-property check instead of being returned.
                ViewModelProvider.Factory factory = welcomeFragment.viewModelFactory;
                if (factory == null) {
                    Checks.throwUninitializedPropertyAccessException("factory");
                    throw null;
                }
                return factory;
            }
        }
    }
}
