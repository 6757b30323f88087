/*
 * Bundles two integer thresholds and a high-pass frequency into one immutable value.
 */
package com.zalreza.coughdetector.model

data class PeakDetectionConfigs(
    val snrThreshold: Int,
    val loudnessThreshold: Int,
    val highPassFreq: Float,
)
