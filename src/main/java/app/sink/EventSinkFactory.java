package app.sink;

import app.binding.Binding;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The application's coroutine scope (main thread; one failing child does not cancel the others),
 * in which the navigation handler runs its work.
 */
public final class EventSinkFactory implements Binding<CoroutineScope> {
    public static final EventSinkFactory INSTANCE = new EventSinkFactory();

    @Override
    public CoroutineScope get() {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getMain()));
    }
}
