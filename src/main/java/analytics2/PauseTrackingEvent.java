/*
 * Pause-tracking event whose period parameter is the given SettingKey's key; for example,
 * OneHourOption gives period = "1_hour".
 */
package analytics2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import notifications.SettingKey;

public final class PauseTrackingEvent extends AnalyticsEvent {
 public PauseTrackingEvent(SettingKey settingKey) {
  super("pause_tracking", AnalyticsEvent.defaultSinks, MapsKt.mapOf(new Pair("period", settingKey.key)));
 }
}
