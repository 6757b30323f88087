/*
 * Serves app settings from Firebase Remote Config and keeps an in-code defaults map for three
 * keys. The Firebase instance is built lazily on first access, and the constructor forces that
 * access. fetchLatestChanges then refreshes the values.
 */
package remoteconfig

import actions.DeferredAction
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import logging.logDebug

class RemoteConfigManager : ConfigSource {
    override val defaults: Map<String, Any?> = mapOf(
        DefaultKeysFirst.parameter.key to DefaultKeysFirst.parameter.defaultValue,
        DefaultKeysSecond.parameter.key to DefaultKeysSecond.parameter.defaultValue,
        DefaultKeysThird.parameter.key to DefaultKeysThird.parameter.defaultValue
    )

    private val remoteConfigLazy = lazy(DeferredAction(this, 25))

    init {
        getRemoteConfig().ensureInitialized()
    }

    override fun getDouble(): Double = getRemoteConfig().getDouble(DefaultKeysThird.parameter.key)

    /**
     * The cast throws if the value that DeferredAction supplies is not a FirebaseRemoteConfig.
     */
    fun getRemoteConfig(): FirebaseRemoteConfig = remoteConfigLazy.value as FirebaseRemoteConfig

    /**
     * With shouldFetchOnce true this fetches twice, 30 seconds apart, and only the Boolean from
     * the final fetchAndActivate is logged.
     */
    suspend fun fetchLatestChanges(shouldFetchOnce: Boolean) {
        if (shouldFetchOnce) {
            getRemoteConfig().fetchAndActivate().await()
            delay(30000)
        }
        val result = getRemoteConfig().fetchAndActivate().await()
        result.also { logDebug("config: fetchLatestChanges. result = $it") }
    }
}
