package app.sample

import app.data.CoughsAction
import com.zalreza.coughdetector.model.PeakPrediction
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The service's cough detection use case. CoughsLoading loads the model, CoughsEmpty releases it,
 * and GetCoughs detects and scores the coughs of one sample. Samples are handled one at a time, in
 * the order they come.
 */
class CoughsFetcher(val sampler: CoughSampler) {
    private val mutex = Mutex()

    suspend fun execute(action: CoughsAction): List<PeakPrediction> = when (action) {
        is GetCoughs -> fetchSample(action.sample)
        is CoughsLoading -> {
            sampler.detector.initModel()
            emptyList()
        }
        else -> {
            sampler.detector.releaseModel()
            emptyList()
        }
    }

    /** Detects the coughs of each sample in turn. */
    suspend fun fetchCoughs(input: Any?): List<PeakPrediction> =
        (input as Iterable<*>).flatMap { fetchSample(it) }

    suspend fun fetchSample(input: Any?): List<PeakPrediction> = mutex.withLock {
        sampler.sample(input as SampleData)
    }
}
