package app.network;

import app.continuation.ContinuationHandle;
import app.dispatch.MainDispatcherHolder;
import app.runtime.DispatcherRegistry;
import app.scheduling.SchedulerDispatcher;
import app.util.ContextSwitcher;

public final class NetworkStateProvider extends NetworkMonitor {
    public final Object fetchData(ContinuationHandle continuation) {
        SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // The fetch runs on the main dispatcher, and its result reaches the caller through the
        // given continuation.
        return ContextSwitcher.runOn(continuation, MainDispatcherHolder.dispatcher, new ActiveCapabilitiesFetcher(this, null));
    }

    protected NetworkStateProvider() {
        super(null);
    }
}
