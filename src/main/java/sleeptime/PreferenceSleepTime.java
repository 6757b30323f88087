/*
 * Reads a stored time of day from the preferences. Type 0 gives the wake-up hour and minute,
 * defaulting to 7:00, and any other type gives bed time, defaulting to 23:00.
 */
package sleeptime;

import app.preferences.SyncPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceSleepTime extends SleepTimeSource {
    public final int type;

    public PreferenceSleepTime(Preferences preferences, int type) {
        super(preferences);
        // The null check runs after super has stored the argument, so a null preferences object
        // fails here, not in SleepTimeSource.
        Intrinsics.checkNotNullParameter(preferences, "sp");
        this.type = type;
    }

    @Override
    public final int getHour() {
        switch (this.type) {
            case 0:
                // settings must be a SyncPreferences when this runs, or the cast throws.
                return ((SyncPreferences) this.settings).getPrefs().getInt("key_sp_wake_up_hour", 7);
            default:
                return ((SyncPreferences) this.settings).getPrefs().getInt("key_sp_bed_time_hour", 23);
        }
    }

    @Override
    public final int getMinute() {
        switch (this.type) {
            case 0:
                return ((SyncPreferences) this.settings).getPrefs().getInt("key_sp_wake_up_minute", 0);
            default:
                return ((SyncPreferences) this.settings).getPrefs().getInt("key_sp_bed_time_minute", 0);
        }
    }
}
