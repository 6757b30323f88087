/*
 * SettingKey singleton with key "2_times", for events that read a key.
 */
package analytics2;

import notifications.SettingKey;

public final class TwoTimesOption extends SettingKey {
 public static final TwoTimesOption INSTANCE = new TwoTimesOption();

 public TwoTimesOption() {
  super("2_times");
 }
}
