/*
 * SettingKey singleton with key "cough_list", for the events that read a SettingKey's key.
 */
package analytics2;

import notifications.SettingKey;

public final class CoughListOption extends SettingKey {
 public static final CoughListOption INSTANCE = new CoughListOption();

 public CoughListOption() {
  super("cough_list");
 }
}
