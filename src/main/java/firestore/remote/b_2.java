package firestore.remote;

/**
 * A stream to the database backend: i is its state; c() tells whether it is open, d() whether it
 * has been started, f() starts it.
 */
public abstract class b_2 {
    public w_2 i = w_2.Initial;

    public abstract boolean c();

    public abstract boolean d();

    public abstract void f();
}
