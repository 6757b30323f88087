/*
 * Applies received settings to an HTTP/2 connection. While holding the writer and connection
 * locks, it merges them into the current peer settings, installs the result, queues a listener
 * task and acknowledges through the writer. An IOException during that acknowledgement fails the
 * connection. After the locks are released, each open stream's send limit shifts by the change in
 * initial window size.
 */
package http2

import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal.concurrent.Task

class SettingsUpdateTask(
    name: String,
    private val readerRunnable: ReaderRunnable,
    private val settings: Settings
) : Task(name, true) {
    private val clearPrevious = false

    override fun runOnce(): Long {
        val connection = readerRunnable.connection
        val newPeerSettings = Ref.ObjectRef<Settings>()
        val delta: Long
        val target: Array<Http2Stream>?
        synchronized(connection.writer) {
            synchronized(connection) {
                val previousSettings = connection.peerSettings
                // Merge the new settings into the current ones unless they replace them.
                if (!clearPrevious) {
                    val merged = Settings()
                    merged.merge(previousSettings)
                    merged.merge(settings)
                    newPeerSettings.element = merged
                } else {
                    newPeerSettings.element = settings
                }
                // Example: a previous initial window of 65535 and a new one of 70000 give a delta
                // of 4465.
                delta = newPeerSettings.element.initialWindowSize.toLong() - previousSettings.initialWindowSize
                if (delta != 0L && connection.streams.isNotEmpty()) {
                    // The streams are copied so that they can be adjusted after both locks are
                    // released.
                    target = connection.streams.values.toTypedArray()
                } else {
                    target = null
                }
                connection.peerSettings = newPeerSettings.element
                connection.settingsListenerQueue.schedule(
                    ApplySettingsTask(" onSettings" + connection.connectionName, connection, newPeerSettings, 0), 0L)
            }
            try {
                connection.writer.applyAndAckSettings(newPeerSettings.element)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }
        // Open streams take on the change of the initial window size.
        if (target != null) {
            for (stream in target) {
                synchronized(stream) {
                    stream.writeBytesMaximum += delta
                    // Only a larger window wakes threads waiting on the stream.
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }
}
