/*
 * Hint-view event whose period parameter is the given SettingKey's key. It also keeps the key
 * itself, and its equality, hash and text depend on that key alone.
 */
package analytics2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import notifications.SettingKey;

public final class TrackingSettingsHintViewEvent extends AnalyticsEvent {
    public final SettingKey period;

    public TrackingSettingsHintViewEvent(SettingKey settingKey) {
        super("hint_tracking_settings_view", AnalyticsEvent.defaultSinks, MapsKt.mapOf(new Pair("period", settingKey.key)));
        this.period = settingKey;
    }

    /**
     * Two events built from keys that SettingKey.equals matches compare equal; this is enough,
     * because the name is fixed and the params follow from the key.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingSettingsHintViewEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.period, ((TrackingSettingsHintViewEvent) obj).period)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // period is never null here, because the constructor has already read settingKey.key.
        return this.period.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the period inside a fixed label, not the event name or params.
        return "TrackingSettingsType(trackingSettingsTypeType=" + this.period + ")";
    }
}
