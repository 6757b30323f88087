package app.livedata;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

// Passes a value on only once after each new value is set.
public final class OnceObserver implements Observer {

    public final Observer delegate;

    /**
     * Starts false, so nothing passes until the owner marks a new value.
     */
    public boolean pending;


    @Override
    public final void onChanged(Object value) {
        if (this.pending) {
            // Cleared before delivery, so a redelivery during the delegate call is dropped.
            this.pending = false;
            this.delegate.onChanged(value);
        }

    }

    public OnceObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.delegate = observer;
    }

}
