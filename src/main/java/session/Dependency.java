/*
 * Pairs a required Mutex with a Subscriber that starts as null and can be reassigned through its
 * public field. equals, hashCode and toString all cover both values.
 */
package session;

import subscribers.Subscriber;
import kotlin.jvm.internal.Intrinsics;

public final class Dependency {
    public Subscriber subscriber;

    public final kotlinx.coroutines.sync.Mutex mutex;

    public Dependency(final kotlinx.coroutines.sync.Mutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Dependency)) return false;
        Dependency that = (Dependency) o;
        if (!Intrinsics.areEqual(mutex, that.mutex)) return false;
        return Intrinsics.areEqual(subscriber, that.subscriber);
    }

    @Override
    public int hashCode() {
        int result = mutex.hashCode();
        // A null subscriber adds 0 to the hash. Because subscriber is mutable, the hash changes
        // once it is set, so a Dependency stored as a map or set key must not have it changed.
        result = 31 * result + (subscriber != null ? subscriber.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Dependency(" +
            "mutex=" + mutex +
            ", subscriber=" + subscriber +
            ')';
    }
}
