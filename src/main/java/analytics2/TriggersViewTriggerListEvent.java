/*
 * Trigger-list view event whose screen parameter is the given SettingKey's key; it is sent to the
 * default sinks.
 */
package analytics2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import notifications.SettingKey;

public final class TriggersViewTriggerListEvent extends AnalyticsEvent {
 public TriggersViewTriggerListEvent(SettingKey settingKey) {
  super("triggers_view_trigger_list", AnalyticsEvent.defaultSinks, MapsKt.mapOf(new Pair("screen", settingKey.key)));
 }
}
