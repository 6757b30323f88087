package app.data;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** The lifecycle of a service that is its own LifecycleOwner, moved by the service's callbacks. */
public final class ServiceLifecycleHelper {
    public final LifecycleRegistry registry;

    public ServiceLifecycleHelper(LifecycleOwner owner) {
        this.registry = new LifecycleRegistry(owner);
    }

    public final void handleLifecycleEvent(Lifecycle.Event event) {
        registry.handleLifecycleEvent(event);
    }
}
