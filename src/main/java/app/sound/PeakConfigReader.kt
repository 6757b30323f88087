package app.sound

import app.peak.PeakDetectionConfig
import config.ConfigHolder
import remoteconfig.DefaultKeysFirst
import remoteconfig.DefaultKeysSecond
import remoteconfig.RemoteConfigManager

/** The peak detector's thresholds as remote config holds them now (its defaults until fetched). */
internal fun ConfigHolder.readPeakDetectionConfig(): PeakDetectionConfig {
    val config = (dataSource as RemoteConfigManager).getRemoteConfig()
    return PeakDetectionConfig(
        config.getDouble(DefaultKeysFirst.parameter.key).toInt(),
        config.getDouble(DefaultKeysSecond.parameter.key).toInt(),
        dataSource.getDouble(),
    )
}
