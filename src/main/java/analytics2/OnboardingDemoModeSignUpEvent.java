/*
 * Parameterless "onboarding_demo_mode_sign_up" event sent to the default sinks; INSTANCE is a
 * reusable shared copy.
 */
package analytics2;

public final class OnboardingDemoModeSignUpEvent extends AnalyticsEvent {
 public static final OnboardingDemoModeSignUpEvent INSTANCE = new OnboardingDemoModeSignUpEvent();

 public OnboardingDemoModeSignUpEvent() {
  super("onboarding_demo_mode_sign_up", AnalyticsEvent.defaultSinks, null);
 }
}
