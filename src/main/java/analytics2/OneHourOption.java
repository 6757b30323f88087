/*
 * SettingKey singleton with key "1_hour", for events that read a key.
 */
package analytics2;

import notifications.SettingKey;

public final class OneHourOption extends SettingKey {
 public static final OneHourOption INSTANCE = new OneHourOption();

 public OneHourOption() {
  super("1_hour");
 }
}
