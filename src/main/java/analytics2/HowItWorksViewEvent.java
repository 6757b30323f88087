/*
 * Parameterless "how_it_works_view" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class HowItWorksViewEvent extends AnalyticsEvent {
 public static final HowItWorksViewEvent INSTANCE = new HowItWorksViewEvent();

 public HowItWorksViewEvent() {
  super("how_it_works_view", AnalyticsEvent.defaultSinks, null);
 }
}
