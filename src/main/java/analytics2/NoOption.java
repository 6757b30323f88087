/*
 * SettingKey singleton with key "no", for events that read a key.
 */
package analytics2;

import notifications.SettingKey;

public final class NoOption extends SettingKey {
 public static final NoOption INSTANCE = new NoOption();

 public NoOption() {
  super("no");
 }
}
