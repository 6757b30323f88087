/*
 * SettingKey singleton "triggers_delete_trigger"; when passed first to TriggerEvent, its key
 * becomes that event's name.
 */
package analytics2;

import notifications.SettingKey;

public final class TriggersDeleteTriggerOption extends SettingKey {
 public static final TriggersDeleteTriggerOption INSTANCE = new TriggersDeleteTriggerOption();

 public TriggersDeleteTriggerOption() {
  super("triggers_delete_trigger");
 }
}
