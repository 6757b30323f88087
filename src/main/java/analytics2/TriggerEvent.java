/*
 * Event whose name is the first SettingKey's key; for example, TriggersSelectTriggerOption gives
 * "triggers_select_trigger". Its params carry the second key as screen and the string as
 * trigger_name.
 */
package analytics2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import notifications.SettingKey;

public final class TriggerEvent extends AnalyticsEvent {
    public TriggerEvent(SettingKey settingKey, String str, SettingKey settingKey2) {
        super(settingKey.key, AnalyticsEvent.defaultSinks, MapsKt.mapOf(new Pair("screen", settingKey2.key), new Pair("trigger_name", str)));
    }
}
