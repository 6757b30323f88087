package com.dradavia.util.service.cough

import org.robolectric.shadows.ShadowAudioRecord

/**
 * Robolectric's AudioRecord source as a live microphone: a read returns only once its buffer has
 * had time to fill, so the first read (with [first], if given) takes 1.1 s, and later reads, silent,
 * wait until recording stops (an interrupt) and still 1.1 s after it.
 */
class LiveMicrophone(private val first: ByteArray? = null) : ShadowAudioRecord.AudioRecordSource {
    private var served = first == null

    override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
        if (!served && first != null) {
            served = true
            Thread.sleep(1_100)
            System.arraycopy(first, 0, audioData, offsetInBytes, minOf(first.size, sizeInBytes))
            return sizeInBytes
        }
        var wait = 60_000L
        var stopped = false
        while (true) {
            try {
                Thread.sleep(wait)
                break
            } catch (e: InterruptedException) {
                stopped = true
                wait = 1_100
            }
        }
        if (stopped) Thread.currentThread().interrupt()
        return 0
    }
}
