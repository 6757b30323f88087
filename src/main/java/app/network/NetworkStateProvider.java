/*
 * Adds a suspending fetch to NetworkMonitor. It switches to the main dispatcher, runs an
 * ActiveCapabilitiesFetcher bound to this provider there, and returns its result through the given
 * continuation.
 */
package app.network;

import android.content.Context;

import kotlin.coroutines.Continuation;
import app.dispatch.MainDispatcherHolder;
import app.runtime.DispatcherRegistry;
import kotlinx.coroutines.CoroutineDispatcher;
import app.util.ContextSwitcher;

public final class NetworkStateProvider extends NetworkMonitor {
    public final Object fetchData(Continuation continuation) {
        CoroutineDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // A new fetcher is built on every call, so no fetch state is kept on the provider between
        // calls.
        return ContextSwitcher.runOn(continuation, MainDispatcherHolder.dispatcher, (scope, cont) -> new ActiveCapabilitiesFetcher(this).fetch((Continuation) cont));
    }

    public NetworkStateProvider(Context context) {
        super(context);
    }
}
