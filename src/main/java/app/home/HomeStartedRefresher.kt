/*
 * Whenever the fragment's view lifecycle reaches STARTED, reapplies the app update state to the
 * view; that work is cancelled when the lifecycle drops below STARTED.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradavia.presentation.main.fragments.home.HomeFragment

class HomeStartedRefresher(private val fragment: HomeFragment) {
    suspend operator fun invoke(): Unit = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { HomeViewRefresher(fragment).invoke() }
}
