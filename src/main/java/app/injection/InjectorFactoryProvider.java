/*
 * Supplies a new ChartFragmentInjectorFactory on each get(), built from the holder's app
 * component, shared component and self reference.
 */
package app.injection;

public final class InjectorFactoryProvider implements util.Supplier {
    public final int type;

    public final ComponentHolder holder;

    public InjectorFactoryProvider(ComponentHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public Object get() {
        // type 0 yields factory index 1 (HomeChartFragment) and type 1 yields index 2
        // (HomeListFragment). Any other type yields index 0.
        return switch (this.type) {
            case 0 -> new ChartFragmentInjectorFactory(holder.appComponent, holder.sharedComponent, holder.self, (Object) null);
            case 1 -> new ChartFragmentInjectorFactory(holder.appComponent, holder.sharedComponent, holder.self, null);
            default -> new ChartFragmentInjectorFactory(holder.appComponent, holder.sharedComponent, holder.self);
        };
    }
}
