/*
 * A no-argument producer for the home list fragment, with the value chosen by actionId. Id 0
 * creates a new CoughHistoryAdapter bound to owner on each call, and id 1 returns owner's parent
 * fragment. Every other id returns owner's viewModelFactory and fails when it is still null.
 */
package home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.display.Checks;
import app.ui.adapter2.CoughHistoryAdapter;
import kotlin.jvm.functions.Function0;
import lambdas.LambdaBase;

public final class FragmentProducer extends LambdaBase implements Function0 {
    public final int actionId;
    public final HomeListFragment owner;

    public FragmentProducer(HomeListFragment owner, int i) {
        super(0);
        this.actionId = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return new CoughHistoryAdapter(this.owner);
            case 1: {
                // requireParentFragment throws IllegalStateException when owner is not nested
                // inside another fragment.
                Fragment parentFragment = this.owner.requireParentFragment();
                Checks.checkNotNullExpressionValue(parentFragment, "requireParentFragment()");
                return parentFragment;
            }
            default:
                ViewModelProvider.Factory factory = this.owner.viewModelFactory;
                if (factory != null) {
                    return factory;
                }
                // Reached only when viewModelFactory has not been set; the failure names the field
                // "factory".
                Checks.throwUninitialized("factory");
                throw null;
        }
    }
}
