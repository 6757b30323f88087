package remoteconfig

/**
 * A remote config key with the value used until the server's is fetched.
 */
class ConfigParameter(val key: String, val defaultValue: Any?)

/** Peak detection: signal-to-noise threshold. */
object DefaultKeysFirst {
    val parameter = ConfigParameter("snr_threshold", 10)
}

/** Peak detection: loudness threshold. */
object DefaultKeysSecond {
    val parameter = ConfigParameter("loudness_threshold", 30)
}

/** Peak detection: high-pass filter frequency (Hz). */
object DefaultKeysThird {
    val parameter = ConfigParameter("high_pass_freq", 100.0)
}
