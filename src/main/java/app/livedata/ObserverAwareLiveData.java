/*
 * A MediatorLiveData that wraps each observer in a OnceObserver and tracks the wrappers in an
 * ArraySet. setValue marks every wrapper pending before it sets the value, so each observer gets a
 * value once per set. A redelivery of the same value, such as when a lifecycle owner becomes
 * active again, is dropped. postValue posts to a main-thread Handler that is fetched lazily.
 */
package app.livedata;

import android.os.Handler;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;

import renlevik.ProviderFactory;

import kotlin.Lazy;

import n6.i_2;

import androidx.collection.ArraySet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ObserverAwareLiveData<T> extends MediatorLiveData<T> {
    public static final int START_VERSION = 0;
    /**
     * Resolved from ProviderFactory.MAIN_HANDLER on first use and cast to Handler.
     */
    public final Lazy mainHandler;
    public final ArraySet observers;

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // A new wrapper starts with pending false, so a value that is already held is not
        // delivered on registration, only after the next setValue.
        OnceObserver wrapper = new OnceObserver(observer);
        this.observers.add(wrapper);
        super.observe((LifecycleOwner) owner, (Observer) wrapper);
    }

    @Override
    public final void observeForever(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        OnceObserver wrapper = new OnceObserver(observer);
        this.observers.add(wrapper);
        super.observeForever((Observer) wrapper);
    }

    // The observer may be registered directly or through its wrapper.
    @Override
    public final void removeObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        ArraySet observers = this.observers;
        // This covers the case where the wrapper itself is passed in, such as when LiveData
        // removes it.
        if (TypeIntrinsics.asMutableCollection(observers).remove(observer)) {
            super.removeObserver(observer);
            return;
        }
        observers.getClass();
        Iterator iterator = observers.iterator();
        while (iterator.hasNext()) {
            OnceObserver wrapper = (OnceObserver) iterator.next();
            // Otherwise the first wrapper whose delegate matches is removed, so an observer
            // registered twice needs two calls.
            if (Intrinsics.areEqual(wrapper.delegate, observer)) {
                iterator.remove();
                super.removeObserver(wrapper);
                break;
            }
        }
    }

    @Override
    public final void setValue(Object value) {
        ArraySet observers = this.observers;
        Iterator iterator = observers.iterator();

        while (iterator.hasNext()) {
            ((OnceObserver) iterator.next()).pending = true;
        }

        super.setValue((T) value);
    }

    @Override
    public final void postValue(Object value) {
        Handler handler = (Handler) mainHandler.getValue();
        // Each call posts its own runnable, which holds this object and the value, to the main
        // handler.
        handler.post(new com.google.android.material.datepicker.f_2(26, this, value));
    }

    public ObserverAwareLiveData() {
        super();
        this.mainHandler = i_2.n0(ProviderFactory.MAIN_HANDLER);
        this.observers = new ArraySet(0);
    }
}
