package app.feature

import android.content.Context
import android.hardware.SensorPrivacyManager
import androidx.compose.ui.platform.m_2

class SensorPrivacyChecker(context: Context) : PrivacyChecker {
    /**
     * The cast throws if this service is unavailable on the device.
     */
    private val sensorPrivacyManager =
        context.getSystemService(SensorPrivacyManager::class.java) as SensorPrivacyManager

    override val isEnabled: Boolean
        get() = m_2.u(sensorPrivacyManager)
}
