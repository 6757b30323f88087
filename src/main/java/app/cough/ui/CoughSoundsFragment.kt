package app.cough.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.connectivity.BaseFragment
import app.core.LazyActionRunner
import app.dashboard.HomeViewModel
import app.playback.PlaybackAdapter
import app.playback.PlaybackContent
import app.playback.PlaybackViewModel
import app.playback.SyncAllJob
import com.coughtracker.R
import com.dradavia.presentation.compound.download.DownloadSoundPanel
import kotlinx.coroutines.launch

/** Home's first tab: the coughs of the period picked in the history list, to play and download. */
class CoughSoundsFragment : BaseFragment(R.layout.fragment_cough_sounds) {

    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    // The home view model belongs to the home fragment holding these tabs.
    val homeViewModel: HomeViewModel by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory!! })
    val panelViewModel: PlaybackViewModel by viewModels { viewModelFactory!! }
    private val listener by lazy { ProcessNowClickListener(this) }
    val adapter: PlaybackAdapter by lazy { PlaybackAdapter(listener) }

    override fun initViews() {
        view?.findViewById<RecyclerView>(R.id.rvCoughSounds)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        view?.findViewById<DownloadSoundPanel>(R.id.dspCoughSounds)?.setProcessNowClickListener(listener)
    }

    override fun initData(bundle: Bundle?) {
        homeViewModel.refreshTrigger.observe(viewLifecycleOwner) { data -> adapter.o(data.playbackSounds) }
        // A finished download request goes to the download worker.
        panelViewModel.syncResults.observe(viewLifecycleOwner) { result -> LazyActionRunner(25, this, result).runAction() }
    }

    /** Queues every cough in the list and downloads them. */
    fun downloadAll() {
        val viewModel = panelViewModel
        viewModel.queuedTracks.clear()
        viewModel.queuedTracks.addAll(adapter.c.f.filterIsInstance<PlaybackContent>())
        viewModel.viewModelScope.launch { SyncAllJob(viewModel).run() }
    }

    fun clearSelection() {
        panelViewModel.queuedTracks.clear()
        adapter.notifyDataSetChanged()
    }

    /** After a single download the multi-selection is dropped. */
    fun n() = clearSelection()

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
