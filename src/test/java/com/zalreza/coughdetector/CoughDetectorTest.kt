package com.zalreza.coughdetector

import android.content.Context
import app.sample.CoughSampler
import app.sample.SampleData
import app.storage.AppDirectories
import com.zalreza.coughdetector.model.PeakPrediction
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The native peak finder (libcoughdetector on java.library.path) finds the loud bursts of a PCM
 * segment, the sampler files each one as a WAV clip in the peaks folder, and the stand-in model
 * scores loud bursts as coughs and quiet noise not at all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // detection needs no App
class CoughDetectorTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun findsBurstsAndScoresThem() = runBlocking {
        val dirs = AppDirectories(context)
        val predictions = sampleBursts(CoughDetector(context), dirs)

        assertEquals(2, predictions.size)
        assertEquals(1_700_000_001_000L, predictions[0].peak.timestamp)
        assertEquals(1_700_000_003_000L, predictions[1].peak.timestamp)
        predictions.forEach {
            assertTrue(it.peak.file.exists() && it.peak.file.parentFile!!.path == dirs.peaksDirectory)
            assertTrue("score ${it.predictionScore}", it.predictionScore >= 0.5f)
        }
    }

    @Test
    fun aPeakFileThatCannotBeReadIsSkippedAndTheOthersKeepTheirScores() = runBlocking {
        val detector = CoughDetector(context)
        val dirs = AppDirectories(context)
        val burst = sampleBursts(detector, dirs)[0].peak
        val gone = burst.copy(file = File(dirs.peaksDirectory, "gone.wav"), timestamp = 1L)

        val predictions = detector.getPredictions(arrayOf(gone, burst))

        assertEquals(listOf(burst), predictions.map { it.peak })
        assertTrue(predictions[0].predictionScore >= 0.5f)
    }

    /** Runs the sampler, as the service does, on a segment with two loud bursts. */
    private suspend fun sampleBursts(detector: CoughDetector, dirs: AppDirectories): List<PeakPrediction> {
        detector.initModel()
        val segment = File(dirs.rawDirectory, "1700000000000.pcm")
        segment.writeBytes(TestAudio.pcmWithBursts())
        return CoughSampler(detector, dirs).sample(SampleData(segment, 1_700_000_000_000L))
    }

    @Test
    fun quietSegmentHasNoPeaks() = runBlocking {
        val segment = File(AppDirectories(context).rawDirectory, "1.pcm")
        segment.writeBytes(TestAudio.pcm(220_500) { _, noise -> noise })
        assertEquals(0, CoughDetector(context).getPeaks(segment).size)
    }
}

/** 16-bit little-endian mono PCM at 44.1 kHz. */
object TestAudio {
    fun pcm(samples: Int, value: (t: Double, noise: Double) -> Double): ByteArray {
        val random = java.util.Random(1)
        val bytes = ByteArray(samples * 2)
        for (i in 0 until samples) {
            val s = value(i / 44100.0, random.nextGaussian() * 30).toInt().coerceIn(-32768, 32767)
            bytes[2 * i] = s.toByte()
            bytes[2 * i + 1] = (s shr 8).toByte()
        }
        return bytes
    }

    /** Five seconds of low noise with 800 Hz bursts at 1.0-1.3 s and 3.0-3.2 s. */
    fun pcmWithBursts(): ByteArray = pcm(220_500) { t, noise ->
        val burst = (t > 1.0 && t < 1.3) || (t > 3.0 && t < 3.2)
        noise + if (burst) 12000 * Math.sin(2 * Math.PI * 800 * t) else 0.0
    }
}
