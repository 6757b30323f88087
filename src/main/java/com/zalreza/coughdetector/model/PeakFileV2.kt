/*
 * Pairs a PeakV2 with a File and a Long timestamp, and equality covers all three.
 */
package com.zalreza.coughdetector.model

import java.io.File

data class PeakFileV2(val peak: PeakV2,
                      val file: File,
                      val timestamp: Long)
