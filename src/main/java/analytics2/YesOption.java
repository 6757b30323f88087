/*
 * SettingKey singleton with key "yes", for events that read a key.
 */
package analytics2;

import notifications.SettingKey;

public final class YesOption extends SettingKey {
 public static final YesOption INSTANCE = new YesOption();

 public YesOption() {
  super("yes");
 }
}
