/*
 * Restarts a battery state coroutine every time the fragment's view lifecycle reaches RESUMED and
 * cancels it when the lifecycle drops below that.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradavia.presentation.main.fragments.home.HomeFragment

class HomeResumedLaunch(private val fragment: HomeFragment) {
    suspend operator fun invoke() = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // The cast makes the coroutine a suspend lambda, so the repeat scope becomes its receiver.
        @Suppress("UNCHECKED_CAST")
        (BatteryStateCoroutine(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this)
    }

}
