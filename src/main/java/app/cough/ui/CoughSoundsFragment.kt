package app.cough.ui

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import analytics2.ListViewAllCoughDownloadEvent
import app.connectivity.BaseFragment
import app.core.AppLazyActionRunner
import app.dashboard.HomeViewModel
import app.playback.PlaybackAdapter
import app.playback.PlaybackItem
import app.playback.PlaybackViewModel
import app.playback.SyncTracksJob
import app.result.ResultError
import app.result.ResultSuccess
import com.coughtracker.R
import com.dradavia.presentation.compound.download.DownloadSoundPanel
import kotlinx.coroutines.launch
import util.Paths

/** Home's first tab: the coughs of the period picked in the history list, to play and download. */
class CoughSoundsFragment : BaseFragment(R.layout.fragment_cough_sounds) {

    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    // The home view model belongs to the home fragment holding these tabs.
    val homeViewModel: HomeViewModel by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory!! })
    val panelViewModel: PlaybackViewModel by viewModels { viewModelFactory!! }
    private val listener by lazy { ProcessNowClickListener(this) }
    val adapter: PlaybackAdapter by lazy { PlaybackAdapter(listener) }

    // BaseFragment calls initViews after the view is destroyed; the list is set up in initData.
    override fun initViews() {}

    override fun initData(bundle: Bundle?) {
        view?.findViewById<RecyclerView>(R.id.rvCoughSounds)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        view?.findViewById<DownloadSoundPanel>(R.id.dspCoughSounds)?.setProcessNowClickListener(listener)
        homeViewModel.refreshTrigger.observe(viewLifecycleOwner) { data ->
            val items = data.playbackSounds.filterIsInstance<PlaybackItem>()
            panelViewModel.loadItems(items)
            view?.findViewById<DownloadSoundPanel>(R.id.dspCoughSounds)?.resetState()
            adapter.o(items)
        }
        // A row whose clip starts, stops or moves on is drawn again.
        panelViewModel.trackEvents.observe(viewLifecycleOwner, Observer<List<Int>> { indices ->
            indices.filter { it in 0 until adapter.itemCount }.forEach { adapter.notifyItemChanged(it) }
        })
        // Download-selected is enabled while some cough is selected.
        panelViewModel.stateEvents.observe(viewLifecycleOwner) { anySelected ->
            view?.findViewById<TextView>(R.id.tvDownloadSelectedBtn)?.isEnabled = anySelected == true
        }
        // A download request goes to the download worker, once storage may be written.
        panelViewModel.syncResults.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultSuccess -> requestStoragePermission(AppLazyActionRunner(25, this, result))
                is ResultError -> Paths.showMessage(requireContext(), getErrorsHandler().getErrorMessage(result.exception))
            }
        }
    }

    /** Downloads every cough in the list. */
    fun downloadAll() {
        val viewModel = panelViewModel
        viewModel.viewModelScope.launch { SyncTracksJob(adapter.c.f.filterNotNull(), viewModel).run() }
        AnalyticsTracker.dispatch(ListViewAllCoughDownloadEvent.INSTANCE)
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
