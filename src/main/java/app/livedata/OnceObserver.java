package app.livedata;

import androidx.lifecycle.e1_2;

// Passes a value on only once after each new value is set.
public final class OnceObserver implements e1_2 {

    public final e1_2 delegate;

    /**
     * Starts false, so nothing passes until the owner marks a new value.
     */
    public boolean pending;


    @Override
    public final void b(Object value) {
        if (this.pending) {
            // Cleared before delivery, so a redelivery during the delegate call is dropped.
            this.pending = false;
            this.delegate.b(value);
        }

    }

    public OnceObserver(e1_2 observer) {
        hl.a_2.w(observer, "observer");
        this.delegate = observer;
    }

}
