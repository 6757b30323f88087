package remoteconfig

/**
 * Remote configuration: the in-app defaults and the value read by getDouble.
 */
interface ConfigSource {
    val defaults: Map<String, Any?>

    fun getDouble(): Double
}
