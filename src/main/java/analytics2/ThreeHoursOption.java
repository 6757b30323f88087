/*
 * SettingKey singleton with key "3_hours", for the events that read a SettingKey's key.
 */
package analytics2;

import notifications.SettingKey;

public final class ThreeHoursOption extends SettingKey {
 public static final ThreeHoursOption INSTANCE = new ThreeHoursOption();

 public ThreeHoursOption() {
  super("3_hours");
 }
}
