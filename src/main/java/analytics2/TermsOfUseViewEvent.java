/*
 * Parameterless "terms_of_use_view" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class TermsOfUseViewEvent extends AnalyticsEvent {
 public static final TermsOfUseViewEvent INSTANCE = new TermsOfUseViewEvent();

 public TermsOfUseViewEvent() {
  super("terms_of_use_view", AnalyticsEvent.defaultSinks, null);
 }
}
