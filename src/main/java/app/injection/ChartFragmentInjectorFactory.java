/*
 * Builds the injector for one of three home-screen fragment types, fixed at construction by which
 * constructor was called. create checks the target's type, then returns a new SwitchingProvider
 * built from the stored component, module and holder; the target itself is not passed on.
 */
package app.injection;

import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;
import home.HomeAnonymousFragment;
import home.HomeListFragment;

import java.util.Objects;

public final class ChartFragmentInjectorFactory implements app.provider.InjectorFactory {
    // Selects which fragment type this factory creates injectors for.
    public int index;

    public final AppComponent component;

    public final FragmentModule module;

    public final ComponentHolder holder;

    public ChartFragmentInjectorFactory(AppComponent component, FragmentModule module, ComponentHolder holder) {
        this(component, module, holder, 0);
    }

    public ChartFragmentInjectorFactory(AppComponent component, FragmentModule module, ComponentHolder holder, int index) {
        this.index = index;
        this.component = component;
        this.module = module;
        this.holder = holder;
    }

    /**
     * The tag's value is never read; only its static type picks this overload. An (Object) null
     * argument lands here and gives index 1, while a bare null picks the more specific
     * ConstructorTagK overload and index 2.
     */
    public ChartFragmentInjectorFactory(AppComponent component, FragmentModule module, ComponentHolder holder, Object tag) {
        this(component, module, holder, 1);
    }

    public ChartFragmentInjectorFactory(AppComponent component, FragmentModule module, ComponentHolder holder, ConstructorTagK tag) {
        this(component, module, holder, 2);
    }

    @Override
    public app.provider.Injector create(Object target) {
        // index is read on every call, and any value other than 0 or 1 reaches the
        // HomeListFragment branch. A target of the wrong class throws ClassCastException, and a
        // null target throws NullPointerException.
        return switch (index) {

            case 0 -> {
                Objects.requireNonNull((HomeAnonymousFragment) target);
                yield new SwitchingProvider(component, module, holder);
            }
            case 1 -> {
                Objects.requireNonNull((HomeChartFragment) target);
                yield new SwitchingProvider(component, module, holder, 0);
            }
            default -> {
                Objects.requireNonNull((HomeListFragment) target);
                yield new SwitchingProvider(component, module, holder, null);
            }
        };
    }
}
