/*
 * SettingKey singleton "triggers_select_trigger"; when passed first to TriggerEvent, its key
 * becomes that event's name.
 */
package analytics2;

import notifications.SettingKey;

public final class TriggersSelectTriggerOption extends SettingKey {
 public static final TriggersSelectTriggerOption INSTANCE = new TriggersSelectTriggerOption();

 public TriggersSelectTriggerOption() {
  super("triggers_select_trigger");
 }
}
