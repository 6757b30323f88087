/*
 * A suspending coroutine body that makes the reports fragment's updateProgressiveOnBoarding apply
 * the cough report onboarding prompt; the scope argument goes unused.
 */
package app.cough.reports

import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment
import kotlinx.coroutines.CoroutineScope
import onboarding.CoughReportPrompt

class ProgressiveOnBoardingUpdater(val fragment: ReportsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment.updateProgressiveOnBoarding) {
            updateOnboarding(CoughReportPrompt.instance)
        }
    }
}
