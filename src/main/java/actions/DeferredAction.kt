package actions

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import remoteconfig.ConfigSource

/**
 * A value made on first use; kind 25: the Firebase Remote Config instance with owner's defaults.
 */
class DeferredAction(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        25 -> FirebaseRemoteConfig.getInstance().also { it.setDefaultsAsync((owner as ConfigSource).defaults) }
        else -> throw IllegalArgumentException("DeferredAction kind $kind")
    }
}
