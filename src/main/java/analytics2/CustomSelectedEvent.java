/*
 * Parameterless "custom_selected" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class CustomSelectedEvent extends AnalyticsEvent {
 public static final CustomSelectedEvent INSTANCE = new CustomSelectedEvent();

 public CustomSelectedEvent() {
  super("custom_selected", AnalyticsEvent.defaultSinks, null);
 }
}
