/*
 * Parameterless "onboarding_mic_permission_granted" event sent to the default Firebase, Amplitude
 * and UXCam sinks; INSTANCE is a reusable copy.
 */
package analytics2;

public final class OnboardingMicPermissionGrantedEvent extends AnalyticsEvent {
 public static final OnboardingMicPermissionGrantedEvent INSTANCE = new OnboardingMicPermissionGrantedEvent();

 public OnboardingMicPermissionGrantedEvent() {
  super("onboarding_mic_permission_granted", AnalyticsEvent.defaultSinks, null);
 }
}
