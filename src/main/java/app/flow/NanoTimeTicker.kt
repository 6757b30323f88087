package app.flow

import kotlinx.coroutines.delay

/**
 * Each call suspends about 16 ms, so a loop ticks roughly once per frame.
 */
class NanoTimeTicker<R>(private val callback: (nanoTime: Long) -> R) {

    // Waits about one frame (16 ms), then hands the current nano time to the callback
    suspend operator fun invoke(): R {
        delay(16)
        return callback(System.nanoTime())
    }
}
