/*
 * Acts as a ValueProvider that maps one fixed integer to a FragmentInjectorFactory built from a
 * FragmentModule's appComponent and self fields. Both fields are read from the module on every
 * get(), not at construction, so the module must hold them by the first call.
 */
package app.injection;

import app.provider.ValueProvider;

/**
 * Builds one FragmentInjectorFactory per get() call, with the switchId fixed at construction
 * choosing which fragment it serves.
 */
public final class SwitchProvider implements ValueProvider {
    /**
     * Values 0 to 19 have their own case, and every other value, negatives included, reaches the
     * default case.
     */
    public final int switchId;
    public final FragmentModule module;

    /**
     * Stores the module and id without checks, so a null module fails only when get() reads its
     * fields.
     */
    public SwitchProvider(FragmentModule mainActivityInjector, int i) {
        this.switchId = i;
        this.module = mainActivityInjector;
    }

    @Override
    public final Object get() {
        // Ids 0 to 20 each select a distinct fragment; renumbering a case changes which factory
        // existing callers receive.
        int i = this.switchId;
        FragmentModule mainActivityInjector = this.module;
        // Each id gives the factory index of the fragment FragmentModule binds to it.
        switch (i) {
            case 0:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 14);
            case 1:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 3);
            case 2:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 15);
            case 3:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 19);
            case 4:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 13);
            case 5:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 2);
            case 6:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 16);
            case 7:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 8);
            case 8:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 18);
            case 9:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 10);
            case 10:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 20);
            case 11:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 6);
            case 12:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 11);
            case 13:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 0);
            case 14:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 9);
            case 15:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 7);
            case 16:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 1);
            case 17:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 17);
            case 18:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 5);
            case 19:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 4);
            // Any other id, 20 included, gives RecordingSettingsFragment.
            default:
                return new FragmentInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.self, 12);
        }
    }
}
