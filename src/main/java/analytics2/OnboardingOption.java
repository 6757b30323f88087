/*
 * SettingKey singleton with key "onboarding", for the events that read a SettingKey's key.
 */
package analytics2;

import notifications.SettingKey;

public final class OnboardingOption extends SettingKey {
 public static final OnboardingOption INSTANCE = new OnboardingOption();

 public OnboardingOption() {
  super("onboarding");
 }
}
