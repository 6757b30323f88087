package app.cough.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.connectivity.BaseFragment
import app.dashboard.HomeViewModel
import app.trigger.ListItem
import app.trigger.TriggerListAdapter
import com.coughtracker.R
import ui3.LambdaDispatcher

/** Home's second tab: the triggers logged in the picked range, grouped by hour. */
class TriggersFragment : BaseFragment(R.layout.fragment_triggers_tab) {

    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    @JvmField
    val viewModelLazy: Lazy<HomeViewModel> = viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory!! })

    val viewModel: HomeViewModel get() = viewModelLazy.value

    private val adapter by lazy { TriggerListAdapter(false, LambdaDispatcher(this, 11)) }

    // BaseFragment calls initViews after the view is destroyed; the list is set up in initData.
    override fun initViews() {}

    override fun initData(bundle: Bundle?) {
        view?.findViewById<RecyclerView>(R.id.rvTriggersTab)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        viewModelLazy.value.groupedTriggerItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items.filterIsInstance<ListItem>())
        }
    }
}
