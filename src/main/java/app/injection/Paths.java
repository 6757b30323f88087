package app.injection;

import android.app.Application;
import android.app.Service;
import android.view.View;
import android.view.ViewGroup;

import provider.Injector;
import app.provider.Provider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Helpers for injecting Android components, item views and lazy values. */
public final class Paths {
    private Paths() {
    }

    /** Injects a service's members through the injector its application provides. */
    public static void inject(Service service) {
        Application application = service.getApplication();
        if (!(application instanceof Provider)) {
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), Provider.class.getCanonicalName()));
        }
        inject(service, (Provider<?>) application);
    }

    /** Hands target to the injector the provider (the application) gives. */
    public static void inject(Object target, Provider<?> provider) {
        ((Injector) provider.provide()).inject(target);
    }

    public static View inflateView(Object adapter, ViewGroup parent, int layoutRes) {
        return helpers.Paths.inflateView(adapter, parent, layoutRes);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return util.Paths.lazy(initializer);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
