/*
 * Pairs a Peak with a File, and data-class equality compares both.
 */
package com.zalreza.coughdetector.model

import java.io.File

data class PeakFile(val peak: Peak,
                    val file: File)
