/*
 * Applies a successful app update state to the fragment's view as an UpdateAction.
 */
package app.home

import app.result.ResultSuccess
import app.viewmodel.UpdateAction
import com.dradavia.presentation.main.fragments.home.HomeFragment

class HomeViewRefresher(private val fragment: HomeFragment)
{
    /**
     * A non-success result or a null view skips the update.
     */
    suspend operator fun invoke() { (fragment.homeViewModel.getAppUpdateState() as? ResultSuccess)?.let { r -> fragment.view?.let { v ->            (r.data as UpdateAction).apply(v)

        } } }
}
