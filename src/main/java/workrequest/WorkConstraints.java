/*
 * Holds work constraints and converts them into WorkManager's Constraints. Every field passes
 * through unchanged except networkType, which becomes a NetworkType by its position in that enum.
 */
package workrequest;

import androidx.work.Constraints;
import androidx.work.NetworkType;

import java.util.Set;

/**
 * Constraints of a work request. networkType counts from 1: 1 none required, 2 connected,
 * 3 unmetered, 4 not roaming, 5 metered.
 */
public final class WorkConstraints {
    /**
     * Must lie between 1 and the number of NetworkType constants. 0 or a larger value makes
     * toConstraints throw ArrayIndexOutOfBoundsException.
     */
    public final int networkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;
    /**
     * A raw set passed as it is to the Constraints constructor.
     */
    public final Set contentUriTriggers;

    public WorkConstraints(int networkType, boolean requiresCharging, boolean requiresDeviceIdle,
                           boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
                           long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis,
                           Set contentUriTriggers) {
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    public Constraints toConstraints() {
        // The enum is picked by networkType - 1, so 3 gives index 2, UNMETERED, and 1 gives index
        // 0, NOT_REQUIRED.
        return new Constraints(NetworkType.values()[networkType - 1], requiresCharging, requiresDeviceIdle,
                requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelayMillis,
                contentTriggerMaxDelayMillis, contentUriTriggers);
    }
}
