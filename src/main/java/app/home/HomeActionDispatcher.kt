/*
 * Reads the alarm and reminder state once and shows it on the fragment.
 */
package app.home

import com.dradavia.presentation.main.fragments.home.HomeFragment

class HomeActionDispatcher(private val fragment: HomeFragment) {
    suspend operator fun invoke(): Unit = fragment.homeViewModel.getAlarmAndReminderState().show(fragment)
}
