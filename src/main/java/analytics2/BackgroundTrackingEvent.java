/*
 * Background-tracking event with two parameters: screen, the given SettingKey's key, and enabled,
 * the given flag. A null key throws at construction.
 */
package analytics2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import notifications.SettingKey;

public final class BackgroundTrackingEvent extends AnalyticsEvent {
    public BackgroundTrackingEvent(SettingKey settingKey, boolean z) {
        super("background_tracking", AnalyticsEvent.defaultSinks, MapsKt.mapOf(new Pair("screen", settingKey.key), new Pair("enabled", z)));
    }
}
