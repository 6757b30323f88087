/*
 * Runs a TensorFlow Lite cough model over a batch of audio peak samples and returns one score per
 * sample. init builds the interpreter once. getPredictionFromPeakSamples then uses it under a
 * mutex, and onDestroy closes it. Until init has run, and after onDestroy, predictions come back
 * empty. The interpreter options are fixed at construction: they use the hardware delegate when
 * the chosen HyfeDelegate reports support, and otherwise a capped number of CPU threads.
 */
package com.zalreza.coughdetector

import android.content.Context
import android.util.Log
import k6.j_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.tensorflow.lite.Interpreter.Options as c_2
import org.tensorflow.lite.Interpreter as d_2
import org.tensorflow.lite.gpu.CompatibilityList
import org.tensorflow.lite.gpu.GpuDelegate
import unnamed.CoughModel
import unnamed.ModelConfig
import com.zalreza.coughdetector.extensions.format
import com.zalreza.coughdetector.extensions.numberOfCores
import kotlinx.coroutines.Dispatchers

class PredictionManager(context: Context, private val model: CoughModel, private val delegate: HyfeDelegate) {

    companion object {
        private val TAG = PredictionManager::class.java.name

        private const val MAX_CPU_CORES = 4
    }

    private val applicationContext = context.applicationContext

    private var interpreter: d_2? = null

    /**
     * Guards creating, using and closing the interpreter, so inference never runs on one that
     * onDestroy has closed.
     */
    private val interpreterInitMutex = Mutex()

    /**
     * Three quarters of the cores, truncated, then capped at MAX_CPU_CORES. For example, 8 cores
     * give 6, which is capped to 4, and 4 cores give 3.
     */
    val numThreads: Int by lazy {
        val cpuLimited = (numberOfCores * 0.75).toInt()
        return@lazy if (cpuLimited > MAX_CPU_CORES) {
            MAX_CPU_CORES
        } else {
            cpuLimited
        }
    }

    private val interpreterOptions = c_2().apply {
        // Use the hardware delegate when supported, otherwise run on a limited number of CPU threads
        if (delegate.isSupported()) {
            addDelegate(delegate.getDelegate())
        } else {
            setNumThreads(this@PredictionManager.numThreads)
        }
    }

    suspend fun getPredictionFromPeakSamples(peakSamples: Array<FloatArray>): List<Float> {
        return interpreterInitMutex.withLock {
            // Before init, or after onDestroy, the caller gets an empty list rather than an error.
            val interpreter = interpreter ?: return@withLock listOf()
            withContext(Dispatchers.Default) {
                try {
                    // setup data buffer and input reshaping
                    val modelOutputs = Array(peakSamples.size) { FloatArray(1) }
                    // The batch dimension follows the number of inputs, so three samples give
                    // shape [3, inputSize, 1]. Each FloatArray is expected to hold inputSize
                    // values.
                    val inputTensorShape = intArrayOf((peakSamples.size), (model as ModelConfig).inputSize, 1)
                    interpreter.resizeInput(0, inputTensorShape)

                    // run inference
                    val inputs = arrayOf<Any>(peakSamples)
                    val outputs: MutableMap<Int, Any> = HashMap()
                    outputs[0] = modelOutputs
                    // Index 0 on both sides matches the single input tensor resized above. Results
                    // are written into modelOutputs in place.
                    interpreter.runForMultipleInputsOutputs(inputs, outputs)

                    Log.d(
                        TAG,
                        "modelOutputs = [" + modelOutputs.joinToString(", ") { "[" + it.joinToString { it.format(7) } + "]" }
                    )

                    // Takes the single value from each output row, giving one score per peak
                    // sample in input order.
                    List(peakSamples.size) { modelOutputs[it][0] }
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                    // Any inference failure is logged and yields an empty list, the same as the
                    // uninitialized case.
                    emptyList()
                }
            }
        }
    }

    suspend fun init() {
        withContext(Dispatchers.IO) {
            // Fast path without the lock. The check is repeated under the mutex so that concurrent
            // callers build only one interpreter.
            if (interpreter != null) {
                return@withContext
            }

            interpreterInitMutex.lock()
            try {
                if (interpreter == null) {
                    interpreter = d_2(j_2.M(applicationContext, model.modelPath), interpreterOptions)
                }
            } finally {
                interpreterInitMutex.unlock()
            }
        }
    }

    suspend fun onDestroy() {
        interpreterInitMutex.lock()
        try {
            interpreter?.close()
            interpreter = null
        } finally {
            interpreterInitMutex.unlock()
        }
        // The delegate is closed after the interpreter has been released, outside the lock.
        delegate.close()
    }

    /**
     * The private constructor limits implementations to the nested objects below.
     */
    abstract class HyfeDelegate private constructor(val id: String) {

        abstract fun getName(): String

        abstract fun isSupported(): Boolean

        abstract fun getDelegate(): org.tensorflow.lite.Delegate

        abstract fun close()

        object HyfeGpuDelegate : HyfeDelegate("HyfeGpuDelegate") {
            override fun getName() = id

            // The compatibility list is only created on the first support check.
            override fun isSupported() = compatList.isDelegateSupportedOnThisDevice()

            private var gpuDelegate: GpuDelegate? = null

            private val compatList: CompatibilityList by lazy {
                CompatibilityList()
            }

            // Each call creates a new GPU delegate and remembers it, so close releases the most
            // recent one.
            override fun getDelegate(): org.tensorflow.lite.Delegate {
                val delegateOptions = GpuDelegate.Options()
                return GpuDelegate(delegateOptions).also { gpuDelegate = it }
            }

            override fun close() {
                gpuDelegate?.close()
            }
        }

        object HyfeNNApiDelegate : HyfeDelegate("HyfeNNApiDelegate") {
            override fun getName() = id

            override fun isSupported() = true

            private var nnApiDelegate: org.tensorflow.lite.nnapi.NnApiDelegate? = null

            /**
             * Like the GPU variant, this keeps the last delegate it created so that close can
             * release it.
             */
            override fun getDelegate(): org.tensorflow.lite.Delegate {
                val delegateOptions = org.tensorflow.lite.nnapi.NnApiDelegate.Options().apply {
                    setExecutionPreference(1)
                    setAllowFp16(true)
                }
                return org.tensorflow.lite.nnapi.NnApiDelegate(delegateOptions).also { nnApiDelegate = it }
            }

            override fun close() {
                nnApiDelegate?.close()
            }
        }

        object UnsupportedDelegate : HyfeDelegate("UnsupportedDelegate") {
            /**
             * Unlike the other objects, it reports a fixed display name rather than its id.
             */
            override fun getName() = "No Delegate"

            override fun isSupported() = false

            // Placeholder delegate without a native handle
            override fun getDelegate(): org.tensorflow.lite.Delegate = org.tensorflow.lite.Delegate { -1L }

            override fun close() {}
        }
    }
}
