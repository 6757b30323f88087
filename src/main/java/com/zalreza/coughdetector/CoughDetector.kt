/*
 * Wraps a native peak-detection library and a cough prediction model. JNI calls read detection
 * configs and extract peaks or peak features from an audio file path, while predictions decode
 * peak audio files and score them through a lazily created PredictionManager. The native library
 * is loaded when the companion object initialises, and initModel and releaseModel delegate to the
 * manager's init and onDestroy.
 */
package com.zalreza.coughdetector

import android.content.Context
import android.util.Log
import com.zalreza.coughdetector.extensions.toFloatSamplesArray
import com.zalreza.coughdetector.model.Peak
import com.zalreza.coughdetector.model.PeakDetectionConfigs
import com.zalreza.coughdetector.model.PeakFileV2
import com.zalreza.coughdetector.model.PeakPrediction
import com.zalreza.coughdetector.model.PeakV2
import com.zalreza.coughdetector.model.PeaksFeatures
import com.zalreza.coughdetector.utils.klibrossa.Klibrossa
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CoughModel
import unnamed.ModelConfig

class CoughDetector(context: Context) {
    private external fun getPeakDetectionConfigsNative(): PeakDetectionConfigs
    private external fun getPeaksV1Native(inputFilePath: String): Array<Peak>
    private external fun getPeaksV2Native(inputFilePath: String): Array<PeakV2>
    private external fun getPeaksFeaturesNative(inputFilePath: String, minDurationForMeanBreathRate: Float): Array<PeaksFeatures>

    /**
     * Read from native code once per instance, on first access, and then cached.
     */
    val peakDetectionConfigs: PeakDetectionConfigs by lazy {
        getPeakDetectionConfigsNative()
    }

    private val model: CoughModel = ModelConfig.DEFAULT
    internal val predictionManager: PredictionManager by lazy {
        PredictionManager(context, model, PredictionManager.HyfeDelegate.UnsupportedDelegate)
    }
    val modelName: String get() = model.name

    /**
     * Returns the peaks detected in the given audio file.
     */
    suspend fun getPeaks(audioFile: File) = withContext(Dispatchers.IO) {
        getPeaksV2Native(audioFile.absolutePath)
    }

    /**
     * Returns the features of all peaks in the given audio file.
     * @param audioFile input audio file.
     * @param minDuration minimum duration passed to the native feature extraction.
     */
    suspend fun getPeaksFeatures(
        audioFile: File,
        minDuration: Float
    ): Array<PeaksFeatures> = withContext(Dispatchers.Default) {
        getPeaksFeaturesNative(audioFile.absolutePath, minDuration)
    }

    /**
     * Returns a prediction for each of the given peak files that could be loaded, or an empty list when no peak
     * could be loaded or no prediction was made.
     */
    suspend fun getPredictions(
        peaks: Array<PeakFileV2>
    ): List<PeakPrediction> {
        // peaksSamples and loadedPeaks grow together, so index i in both refers to the same
        // successfully loaded peak file; files that fail to load are logged and dropped from both.
        val peaksSamples = mutableListOf<Pair<DoubleArray, *>>()
        val loadedPeaks = mutableListOf<PeakFileV2>()
        peaks.forEach { peak ->
            try {
                Klibrossa.load(peak.file)
            } catch (e: Exception) {
                Log.e(TAG, "getPredictions: Klibrossa.load file(${peak.file}) error.", e)
                null
            }?.let { samples ->
                peaksSamples.add(samples)
                loadedPeaks.add(peak)
            }
        }
        if (peaksSamples.isEmpty()) {
            return emptyList()
        }
        val predictions = withContext(Dispatchers.Default) {
            predictionManager.getPredictionFromPeakSamples(
                Array(peaksSamples.size) { i ->
                    val originalSamples = peaksSamples[i].first
                    // Each clip's double samples are converted to floats at the model's sample
                    // rate before batch prediction runs on Dispatchers.Default.
                    originalSamples.toFloatSamplesArray(model.sampleRate)
                }
            )
        }
        if (predictions.isEmpty()) {
            Log.e(TAG, "getPredictions: predictions are empty")
            return emptyList()
        }
        // Pairs each loaded peak with the prediction at the same index; with three inputs where
        // the second fails to load, predictions[0] and predictions[1] go to the first and third
        // files.
        return loadedPeaks.mapIndexed { i, peakFileV2 ->
            PeakPrediction(
                peak = peakFileV2,
                predictionScore = predictions[i]
            )
        }
    }

    suspend fun initModel() {
        predictionManager.init()
    }

    suspend fun releaseModel() {
        predictionManager.onDestroy()
    }

    companion object {
        init {
            System.loadLibrary("coughdetector")
        }

        val TAG: String = CoughDetector::class.java.name

        private external fun getPeakDetectionConfigsNative(): PeakDetectionConfigs

        /**
         * Unlike the instance property, this getter is not cached and crosses into native code
         * each time it is read.
         */
        val peakDetectionConfigs: PeakDetectionConfigs get() = getPeakDetectionConfigsNative()
    }
}
