/*
 * Parameterless "user_portal_start_report" event sent to the default sinks; INSTANCE is a reusable
 * shared copy.
 */
package analytics2;

public final class UserPortalStartReportEvent extends AnalyticsEvent {
 public static final UserPortalStartReportEvent INSTANCE = new UserPortalStartReportEvent();

 public UserPortalStartReportEvent() {
  super("user_portal_start_report", AnalyticsEvent.defaultSinks, null);
 }
}
