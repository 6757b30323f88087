package session

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.withLock
import subscribers.Subscriber

/**
 * The session dependencies by name: resolve() waits until each has registered its subscriber
 * (its mutex is held until then) and returns the subscribers by name.
 */
class DependencyResolver {
    val dependencies: MutableMap<String, Dependency> = ConcurrentHashMap()

    suspend fun resolve(): Map<String, Subscriber> =
        dependencies.mapValues { (name, dependency) ->
            dependency.mutex.withLock {
                dependency.subscriber ?: throw IllegalStateException("Subscriber $name has not been registered.")
            }
        }
}
