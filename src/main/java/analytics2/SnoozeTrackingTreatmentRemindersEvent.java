package analytics2;

/**
 * Shared instance that sends "snooze_tracking_treatment_reminders" to the default sinks without
 * parameters: the wake-up alarm stopped scheduled tracking.
 */
public final class SnoozeTrackingTreatmentRemindersEvent extends AnalyticsEvent {
 public static final SnoozeTrackingTreatmentRemindersEvent INSTANCE = new SnoozeTrackingTreatmentRemindersEvent();

 public SnoozeTrackingTreatmentRemindersEvent() {
  super("snooze_tracking_treatment_reminders", AnalyticsEvent.defaultSinks, null);
 }
}
