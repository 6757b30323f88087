/*
 * Extension helpers that turn PCM bytes and double samples into float arrays, and format floats
 * with a fixed number of decimals.
 */
package com.zalreza.coughdetector.extensions

import com.zalreza.coughdetector.utils.PCMUtils
import java.io.IOException
import java.util.Locale

/**
 * Locale.ENGLISH keeps a dot as the decimal separator, so 3.14159f.format(2) gives "3.14".
 */
fun Float.format(digits: Int, locale: Locale = Locale.ENGLISH) = String.format(locale, "%.${digits}f", this)

/**
 * PCMUtils does the conversion, and the result is narrowed to floats; the sample rate defaults to
 * 44100.
 */
@Throws(IOException::class)
fun ByteArray.pcmToSample(sampleRate: Long = 44100L) =
    PCMUtils.pcmToSample(this, sampleRate).toFloatArray()

fun DoubleArray.toFloatArray(): FloatArray {
    val floatArray = FloatArray(this.size)
    this.forEachIndexed { index, d ->
        floatArray[index] = d.toFloat()
    }
    return floatArray
}

// Copies into an array of windowSize, padding with zeros past the end of the source.
fun DoubleArray.toFloatSamplesArray(windowSize: Int): FloatArray {
    val zeroedArray = FloatArray(windowSize)
    for (i in 0 until windowSize) {
        // Sources longer than windowSize are cut off, so 5 samples with a windowSize of 3 keep
        // only the first 3.
        zeroedArray[i] = (if (i >= 0 && i <= this.lastIndex) this[i] else 0.0).toFloat()
    }
    return zeroedArray
}
