/*
 * SettingKey singleton with key "1_time", for events that read a key.
 */
package analytics2;

import notifications.SettingKey;

public final class OneTimeOption extends SettingKey {
 public static final OneTimeOption INSTANCE = new OneTimeOption();

 public OneTimeOption() {
  super("1_time");
 }
}
