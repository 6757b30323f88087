/*
 * Keeps listeners in a LinkedHashSet, which holds insertion order, and does its changes under
 * locks.
 */
package app.recording;

import java.util.LinkedHashSet;

import app.display.Checks;
import collections.CollectionFilters;

public final class ListenerRegistry {

    public final LinkedHashSet listeners = new LinkedHashSet<>();
    public final void clearAll() {
        final IdentitySelector selector = IdentitySelector.INSTANCE;
        // Takes the registry lock, then the set lock, in that order; the predicate matches every
        // listener, and filterInPlace works on the set itself.
        synchronized (this) {
            synchronized (this.listeners) {
                final LinkedHashSet listeners = this.listeners;
                final kotlin.jvm.functions.Function1<Object, Boolean> predicate = listener -> Boolean.TRUE;
                Checks.checkParameter(listeners, "<this>");
                CollectionFilters.filterInPlace(listeners, predicate, true);
            }
        }
    }
}
