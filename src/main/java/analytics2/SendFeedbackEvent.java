/*
 * Parameterless "send_feedback" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class SendFeedbackEvent extends AnalyticsEvent {
 public static final SendFeedbackEvent INSTANCE = new SendFeedbackEvent();

 public SendFeedbackEvent() {
  super("send_feedback", AnalyticsEvent.defaultSinks, null);
 }
}
