/*
 * Parameterless "hint_cough_report_view" event sent to the default sinks; INSTANCE is a reusable
 * copy.
 */
package analytics2;

public final class HintCoughReportViewEvent extends AnalyticsEvent {
 public static final HintCoughReportViewEvent INSTANCE = new HintCoughReportViewEvent();

 public HintCoughReportViewEvent() {
  super("hint_cough_report_view", AnalyticsEvent.defaultSinks, null);
 }
}
