/*
 * Observer callback that passes its coroutine scope to k6.j_2.o on both detach and dispose, so
 * either event alone makes that call; attach does nothing.
 */
package app.flow;

public final class ResourceCloser implements ObserverCallback {
    public final kotlinx.coroutines.CoroutineScope resource;

    public ResourceCloser(kotlinx.coroutines.CoroutineScope coroutinecontext) {
        this.resource = coroutinecontext;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
        k6.j_2.o(this.resource);
    }

    @Override
    public final void onDispose() {
        k6.j_2.o(this.resource);
    }
}
