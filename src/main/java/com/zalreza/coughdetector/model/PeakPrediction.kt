/*
 * Attaches a float prediction score to a PeakFileV2, and equality includes the score.
 */
package com.zalreza.coughdetector.model

data class PeakPrediction(val peak: PeakFileV2,
                          val predictionScore: Float)
