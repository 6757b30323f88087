package app.injection;

import app.cache.Cache;
import app.provider.ValueProvider;

/**
 * Builds one FragmentInjectorFactory per get() call, with the switchId fixed at construction
 * choosing which constructor overload is used.
 */
public final class SwitchProvider implements ValueProvider {
    public final int switchId;
    public final MainActivityInjector module;

    public SwitchProvider(MainActivityInjector mainActivityInjector, int i) {
        this.switchId = i;
        this.module = mainActivityInjector;
    }

    @Override
    public final Object get() {
        // Ids 0 to 19 each select a distinct overload; renumbering a case changes which factory
        // existing callers receive.
        int i = this.switchId;
        // The module is read once; every case passes its appComponent and self.
        MainActivityInjector mainActivityInjector = this.module;
        // The typed null argument only selects the constructor overload.
        switch (i) {
            case 0:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (MigrationApi) null);
            case 1:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (ClockSource) null);
            case 2:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (NoConnectionException) null);
            case 3:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (FileStore) null);
            case 4:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Dispatcher) null);
            case 5:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Cache) null);
            case 6:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Batcher) null);
            case 7:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Sink) null);
            case 8:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Scheduler) null);
            case 9:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (InjectionWrapper) null);
            case 10:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Lazy) null);
            case 11:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Logger2) null);
            case 12:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Decoder) null);
            // This is the only case that uses the two-argument constructor.
            case 13:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self);
            case 14:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Formatter) null);
            case 15:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Recorder) null);
            // The Object cast picks the Object-typed overload, keeping it apart from the more
            // specific typed nulls.
            case 16:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Object) null);
            case 17:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Permission) null);
            case 18:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (ResourcesProvider) null);
            case 19:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (Alarm) null);
            // This catches every other id, including 20 and any negative value: for example,
            // switchId -1 still yields the CryptoParams overload, so an unknown id never throws
            // here.
            default:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, (CryptoParams) null);
        }
    }
}
