package app.feature

/**
 * A switchable capability: SensorPrivacyChecker (the microphone privacy toggle exists, API 31+)
 * or DisabledFeature.
 */
interface Feature {
    val isEnabled: Boolean
}
