/*
 * SettingKey singleton with key "cough_chart", for the events that read a SettingKey's key.
 */
package analytics2;

import notifications.SettingKey;

public final class CoughChartOption extends SettingKey {
 public static final CoughChartOption INSTANCE = new CoughChartOption();

 public CoughChartOption() {
  super("cough_chart");
 }
}
