/*
 * Exposes, as a Feature flag, whether the device supports a microphone privacy toggle, queried
 * from SensorPrivacyManager on every read.
 */
package app.feature

import android.content.Context
import android.hardware.SensorPrivacyManager

class SensorPrivacyChecker(context: Context) : Feature {
    private val sensorPrivacyManager =
        context.getSystemService(SensorPrivacyManager::class.java) as SensorPrivacyManager

    override val isEnabled: Boolean
        get() = sensorPrivacyManager.supportsSensorToggle(SensorPrivacyManager.Sensors.MICROPHONE)
}
