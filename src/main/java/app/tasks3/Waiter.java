package app.tasks3;

public final class Waiter {
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Thread runner;
    public volatile Waiter next;

    public Waiter() {
        // Needs LazyKt.casStrategy already set; SENTINEL uses the other constructor, which avoids
        // it.
        LazyKt.casStrategy.setThread(this, Thread.currentThread());
    }

    // Builds a waiter without recording the current thread
    public Waiter(int i) {
    }
}
