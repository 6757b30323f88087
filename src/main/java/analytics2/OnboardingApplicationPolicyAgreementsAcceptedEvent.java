/*
 * Parameterless "onboarding_application_policy_agreements_accepted" event, sent to the default
 * Firebase, Amplitude and UXCam sinks; INSTANCE is a reusable shared copy.
 */
package analytics2;

public final class OnboardingApplicationPolicyAgreementsAcceptedEvent extends AnalyticsEvent {
 public static final OnboardingApplicationPolicyAgreementsAcceptedEvent INSTANCE = new OnboardingApplicationPolicyAgreementsAcceptedEvent();

 public OnboardingApplicationPolicyAgreementsAcceptedEvent() {
  super("onboarding_application_policy_agreements_accepted", AnalyticsEvent.defaultSinks, null);
 }
}
