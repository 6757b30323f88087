// The Runnables of lifecycle's withStateAtLeast (WithLifecycleState.kt) posted to the main
// dispatcher: kind 1 removes the observer from the lifecycle, any other kind adds it.
package androidx.lifecycle;

public final class h2_2 implements Runnable {
    public final Lifecycle lifecycle;
    public final LifecycleObserver observer;
    public final int kind;

    public h2_2(Lifecycle lifecycle, LifecycleObserver observer, int kind) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            lifecycle.removeObserver(observer);
        } else {
            lifecycle.addObserver(observer);
        }
    }
}
