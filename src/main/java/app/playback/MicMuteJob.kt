/*
 * Sets the microphone mute state; unmuting waits half a second first, while muting applies at
 * once.
 */
package app.playback

import kotlinx.coroutines.delay

class MicMuteJob(private val muted: Boolean, private val owner: PlaybackViewModel) {
    suspend fun run() {
        if (!muted) {
            delay(500)
        }
        owner.muteMicHandler.setMicrophoneMute2(muted)
    }
}
