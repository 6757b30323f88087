/*
 * Parameterless "onboarding_sign_up" event sent to the default sinks; INSTANCE is reusable.
 */
package analytics2;

public final class OnboardingSignUpEvent extends AnalyticsEvent {
 public static final OnboardingSignUpEvent INSTANCE = new OnboardingSignUpEvent();

 public OnboardingSignUpEvent() {
  super("onboarding_sign_up", AnalyticsEvent.defaultSinks, null);
 }
}
