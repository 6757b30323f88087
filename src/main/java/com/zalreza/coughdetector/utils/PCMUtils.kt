/*
 * Turns raw 16-bit signed little-endian PCM bytes into doubles in roughly -1.0..1.0: pcmToSample
 * sizes the output, readFramesInternal fills it, and readSample builds each integer from its
 * bytes.
 */
package com.zalreza.coughdetector.utils

import java.io.IOException

object PCMUtils {

    private val TAG = PCMUtils::class.java.name

    private fun readFramesInternal(
        audioBytes: ByteArray, sampleBuffer: DoubleArray,
        numberOfSamples: Int, bytesPerSample: Int, scale: Float,
    ): Int {
        for (frameCounter in 0 until numberOfSamples) {
            val sampleValue = readSample(audioBytes, frameCounter, bytesPerSample)
            // Dividing by 32768 maps -32768 to -1.0 and 32767 to about 0.99997.
            sampleBuffer[frameCounter] = (sampleValue / scale).toDouble()
        }
        return numberOfSamples
    }

    private fun readSample(buffer: ByteArray, frameCounter: Int, bytesPerSample: Int): Long {
        var sampleValue: Long = 0
        var pointer = frameCounter * 2
        for (byteCounter in 0 until bytesPerSample) {
            var thisByteValue: Int = buffer[pointer++].toInt()
            // Lower bytes are masked to unsigned while the top byte keeps its sign, so bytes
            // 0x00,0xFF give -256 and 0x34,0x12 give 4660; a single byte is taken unsigned.
            if (byteCounter < bytesPerSample - 1 || bytesPerSample == 1) {
                thisByteValue = thisByteValue and 0xFF
            }
            sampleValue += (thisByteValue shl byteCounter * 8).toLong()
        }
        return sampleValue
    }

    private const val PCM_SIZE = 16
    private const val SAMPLE_RATE = 44100L
    private const val PCM_SCALE = 32768

    @Throws(IOException::class)
    fun pcmToSample(pcmData: ByteArray, sampleRate: Long = SAMPLE_RATE): DoubleArray {
        val numberOfBytesPerSample = PCM_SIZE / 8
        // yields one sample per complete sample in pcmData
        val numberOfSamples = pcmData.size / numberOfBytesPerSample
        // An odd byte count leaves the trailing byte unread.
        val doubleBuffer = DoubleArray(numberOfSamples)
        readFramesInternal(pcmData, doubleBuffer, numberOfSamples, numberOfBytesPerSample, PCM_SCALE.toFloat())
        return doubleBuffer
    }
}
