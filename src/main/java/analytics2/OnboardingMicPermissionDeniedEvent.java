/*
 * Parameterless "onboarding_mic_permission_denied" event sent to the default Firebase, Amplitude
 * and UXCam sinks; INSTANCE is reusable.
 */
package analytics2;

public final class OnboardingMicPermissionDeniedEvent extends AnalyticsEvent {
 public static final OnboardingMicPermissionDeniedEvent INSTANCE = new OnboardingMicPermissionDeniedEvent();

 public OnboardingMicPermissionDeniedEvent() {
  super("onboarding_mic_permission_denied", AnalyticsEvent.defaultSinks, null);
 }
}
