package home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.display.Checks;
import app.ui.adapter2.CoughHistoryAdapter;

import kotlin.jvm.functions.Function0;

import lambdas.LambdaBase;

/**
 * Lazy value supplier of the cough history list chosen by actionId. 0 creates the list adapter.
 * 1 returns the parent fragment (the view model's owner). Any other value returns the view model
 * factory.
 */
public final class FragmentProducer extends LambdaBase implements Function0 {
    public final int actionId;
    public final HomeListFragment fragment;

    public FragmentProducer(HomeListFragment fragment, int actionId) {
        super(0);
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return new CoughHistoryAdapter(this.fragment);
            case 1: {
                Fragment parentFragment = this.fragment.requireParentFragment();
                Checks.checkNotNullExpressionValue(parentFragment, "requireParentFragment()");
                return parentFragment;
            }
            default:
                ViewModelProvider.Factory factory = this.fragment.viewModelFactory;
                if (factory != null) {
                    return factory;
                }
                Checks.throwUninitialized("factory");
                throw null;
        }
    }
}
