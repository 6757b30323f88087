/*
 * SettingKey singleton with key "tracking_settings", for the events that read a SettingKey's key.
 */
package analytics2;

import notifications.SettingKey;

public final class TrackingSettingsOption extends SettingKey {
 public static final TrackingSettingsOption INSTANCE = new TrackingSettingsOption();

 public TrackingSettingsOption() {
  super("tracking_settings");
 }
}
