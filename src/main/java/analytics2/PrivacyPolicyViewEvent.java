/*
 * Parameterless "privacy_policy_view" event sent to the default sinks; INSTANCE is a reusable
 * copy.
 */
package analytics2;

public final class PrivacyPolicyViewEvent extends AnalyticsEvent {
 public static final PrivacyPolicyViewEvent INSTANCE = new PrivacyPolicyViewEvent();

 public PrivacyPolicyViewEvent() {
  super("privacy_policy_view", AnalyticsEvent.defaultSinks, null);
 }
}
