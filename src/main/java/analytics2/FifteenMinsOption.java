/*
 * SettingKey singleton with key "15_mins", for the events that read a SettingKey's key.
 */
package analytics2;

import notifications.SettingKey;

public final class FifteenMinsOption extends SettingKey {
 public static final FifteenMinsOption INSTANCE = new FifteenMinsOption();

 public FifteenMinsOption() {
  super("15_mins");
 }
}
