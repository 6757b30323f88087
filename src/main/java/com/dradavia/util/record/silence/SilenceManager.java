/*
 * Registers for audio recording changes on newer Android versions and cleans up lifecycle
 * bookkeeping when destroyed. The constructor prepares a lazy map from ServiceHolder observers to
 * their LifecycleOwner. On API 31 and up, with the feature enabled, it also registers a recording
 * callback with the AudioManager. onDestroy runs on a lifecycle ON_DESTROY event: it clears the
 * enabled flag, drops every map entry whose owner is already DESTROYED and stops observing those
 * owners, logging the map before and after.
 */
package com.dradavia.util.record.silence;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.services.ServiceLocator;

import analytics2.NotificationSupport;

import app.audio.SilenceHandler;
import app.audio.RecordingCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import logging.DebugLog;

import app.injection.Paths;

import home.AppDispatchLambda;

import app.recording.ServiceHolder;

import app.feature.Feature;

import app.lazyinit.LazyInitializers;

import app.display.Checks;

public final class SilenceManager implements SilenceHandler {

    public static final NotificationSupport Companion = new NotificationSupport(27, 0);

    public static final String TAG = SilenceManager.class.getName();
    public boolean enabled;
    /**
     * The map is created on first access through getObserverLifecycleOwners. During cleanup, keys
     * are treated as ServiceHolder and values as LifecycleOwner.
     */
    public final Lazy observerLifecycleOwners;

    public SilenceManager(Context context, Feature toggleManager) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(toggleManager, "toggleManager");
        this.observerLifecycleOwners = Paths.lazy(LazyInitializers.OBSERVER_MAP);
        // AudioManager is resolved lazily, so it is looked up only when the callback is actually
        // registered.
        final Lazy audioManagerLazy = Paths.lazy(new ServiceLocator(8, context));
        // Both the API level and the feature toggle must pass. The null handler passed with the
        // callback means AudioManager delivers callbacks on the main looper.
        if (Build.VERSION.SDK_INT >= 31 && toggleManager.isEnabled()) {
            ((AudioManager) audioManagerLazy.getValue()).registerAudioRecordingCallback(new RecordingCallback(this, new AppDispatchLambda(this, 9)), null);
        }
    }

    /**
     * Runs only when this object has been added as an observer to a lifecycle. ON_DESTROY is the
     * only event it handles.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onDestroy() {
        this.enabled = false;
        Map observerLifecycleOwners = getObserverLifecycleOwners();
        // Builds (observer, owner) strings for the log without changing the map.
        ArrayList arrayList = new ArrayList(observerLifecycleOwners.size());
        for (Map.Entry entry : (Set<Map.Entry>) observerLifecycleOwners.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            arrayList.add("(" + key + ", " + value + ")");
        }
        DebugLog.log(TAG, "observerLifecycleOwners before destroy: (observer,owner) = " + arrayList, false);
        Map observerLifecycleOwners2 = getObserverLifecycleOwners();
        // Destroyed entries are copied first and removed in a second loop, so the map is never
        // changed while its entries are iterated. Example: with A→owner1 DESTROYED and B→owner2
        // RESUMED, only A is copied and removed, owner1 stops notifying this object, and B stays.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry2 : (Set<Map.Entry>) observerLifecycleOwners2.entrySet()) {
            if (((LifecycleOwner) entry2.getValue()).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                linkedHashMap.put(entry2.getKey(), entry2.getValue());
            }
        }
        for (ServiceHolder serviceHolder : (Set<ServiceHolder>) linkedHashMap.keySet()) {
            LifecycleOwner owner = (LifecycleOwner) getObserverLifecycleOwners().remove(serviceHolder);
            // remove returns null for a key that is already gone, and then no observer removal is
            // attempted.
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.removeObserver(this);
                }
            }
        }
        Map observerLifecycleOwners3 = getObserverLifecycleOwners();
        ArrayList arrayList2 = new ArrayList(observerLifecycleOwners3.size());
        for (Map.Entry entry3 : (Set<Map.Entry>) observerLifecycleOwners3.entrySet()) {
            Object key2 = entry3.getKey();
            Object value2 = entry3.getValue();
            arrayList2.add("(" + key2 + ", " + value2 + ")");
        }
        DebugLog.log(TAG, "observerLifecycleOwners after destroy: (observer,owner) = " + arrayList2, false);
    }

    public final Map getObserverLifecycleOwners() {
        return (Map) this.observerLifecycleOwners.getValue();
    }
}
