package app.sample

import app.storage.FileStore
import com.zalreza.coughdetector.CoughDetector
import com.zalreza.coughdetector.model.PeakFileV2
import com.zalreza.coughdetector.model.PeakPrediction
import java.io.File

/**
 * Cuts a recorded PCM segment into peak clips with the native peak finder, moves each clip into the
 * peaks folder as "<absolute start millis>.wav", and scores the clips with the cough model.
 */
class CoughSampler(
    val detector: CoughDetector,
    val fileStore: FileStore,
) {
    suspend fun sample(sample: SampleData): List<PeakPrediction> {
        val segment = sample.sample
        val peaks = detector.getPeaks(segment)
        // The native finder writes peak N of "<name>.pcm" next to it as "<name>_peakN.wav".
        val stem = segment.path.substringBeforeLast('.')
        val peakFiles = peaks.mapIndexedNotNull { i, peak ->
            val clip = File("${stem}_peak$i.wav")
            val timestamp = sample.startRecordingDate + peak.peakStartMillis
            val target = File(fileStore.getPeaksDirectory(), "$timestamp.wav")
            if (clip.renameTo(target) || clip.copyTo(target, overwrite = true).also { clip.delete() }.exists()) {
                PeakFileV2(peak, target, timestamp)
            } else {
                null
            }
        }
        if (peakFiles.isEmpty()) {
            return emptyList()
        }
        return detector.getPredictions(peakFiles.toTypedArray())
    }
}
