/*
 * Each time the fragment's view lifecycle reaches RESUMED, runs the alarm and reminder dispatcher
 * again; the call suspends until that lifecycle is destroyed.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradavia.presentation.main.fragments.home.HomeFragment

class HomeResumedActionLauncher(private val fragment: HomeFragment) {
    suspend operator fun invoke() = fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { HomeActionDispatcher(fragment).invoke() }
}
