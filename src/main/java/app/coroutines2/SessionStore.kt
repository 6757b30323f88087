/*
 * Holds a session's user name and user DTO in memory, each behind its own Mutex so that coroutines
 * can read and write them safely. Because the two fields never share a lock, access to one does
 * not wait on the other. Reads return ResourceSuccess, or ResourceError when the value is unset.
 */
package app.coroutines2

import app.error.InvalidInputException
import app.result.ResourceError
import app.result.ResourceSuccess
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.UserDTO

class SessionStore {
    private var source: UserDTO? = null

    private var name: String? = null

    // Guards source
    private val lock = Mutex()

    // Guards name
    private val ioLock = Mutex()

    suspend fun readName() = ioLock.withLock {
        name?.let { ResourceSuccess(it) }
            ?: run { ResourceError(NullPointerException()) }
    }

    suspend fun clearName() {
        ioLock.withLock { name = null }
    }

    suspend fun setName(name: String) {
        ioLock.withLock { this.name = name }
    }

    /**
     * Unlike readName, an unset source yields InvalidInputException rather than
     * NullPointerException.
     */
    suspend fun readSource() = lock.withLock {
        source?.let { ResourceSuccess(it) }
            ?: run { ResourceError(InvalidInputException()) }
    }

    suspend fun setSource(value: UserDTO) {
        lock.withLock { source = value }
    }
}
