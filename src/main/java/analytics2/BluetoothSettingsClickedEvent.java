/*
 * Bluetooth-settings click event with one parameter, enabled, which holds the given flag; it goes
 * to the default sinks.
 */
package analytics2;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BluetoothSettingsClickedEvent extends AnalyticsEvent {
 public BluetoothSettingsClickedEvent(boolean z) {
  super("bluetooth_settings_clicked", AnalyticsEvent.defaultSinks, MapsKt.mapOf(new Pair("enabled", z)));
 }
}
