/*
 * Describes a peak span in seconds and as start and end indices, with millisecond bounds derived
 * once at construction.
 */
package com.zalreza.coughdetector.model

data class PeakV2(val peakStartSec: Float, val peakEndSec: Float, val peakStartIdx: Int, val peakEndIdx: Int) {
    /**
     * toLong truncates, so 1.2349 s becomes 1234 ms; these body properties are left out of equals,
     * copy and componentN.
     */
    val peakStartMillis: Long = (peakStartSec * 1000).toLong()
    val peakEndMillis: Long = (peakEndSec * 1000).toLong()

    /**
     * Replaces the data-class default output, uses tab separators and leaves out the millisecond
     * fields.
     */
    override fun toString(): String {
        return buildString {
            append("Peak{")
            append("peakStartSec=")
            append(peakStartSec)
            append(",\tpeakEndSec=")
            append(peakEndSec)
            append(",\tpeakStartIdx=")
            append(peakStartIdx)
            append(",\tpeakEndIdx=")
            append(peakEndIdx)
            append('}')
        }
    }
}
