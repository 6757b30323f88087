/*
 * Zero-argument function that supplies one of three objects for HomeChartFragment, picked by
 * actionId: a TriggerListAdapter, the required parent fragment, or the fragment's view model
 * factory.
 */
package home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.trigger.TriggerListAdapter;
import app.display.Checks;
import ui3.LambdaDispatcher;
import lambdas.LambdaBase;
import kotlin.jvm.functions.Function0;

import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;

public final class HomeChartProvider extends LambdaBase implements Function0 {
    public final int actionId;
    public final HomeChartFragment fragment;

    public HomeChartProvider(HomeChartFragment homeChartFragment, int i) {
        super(0);
        this.actionId = i;
        this.fragment = homeChartFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Each call builds a new adapter.
                return new TriggerListAdapter(true, new LambdaDispatcher(this.fragment, 10));
            case 1: {
                // requireParentFragment throws when the fragment has no parent, so this branch
                // never returns null.
                Fragment parentFragment = this.fragment.requireParentFragment();
                Checks.checkNotNullExpressionValue(parentFragment, "requireParentFragment()");
                return parentFragment;
            }
            default:
                // A null factory is reported through throwUninitialized; the throw null that
                // follows ensures the branch never falls through without a value.
                ViewModelProvider.Factory factory = this.fragment.viewModelFactory;
                if (factory != null) {
                    return factory;
                }
                Checks.throwUninitialized("factory");
                throw null;
        }
    }
}
