package app.viewmodel

import analytics2.AnalyticsTracker
import app.releasenotes.MajorReleaseNotes
import app.releasenotes.MinorReleaseNotes
import app.releasenotes.PatchReleaseNotes
import app.releasenotes.ReleaseState

/**
 * What the home screen does with an update check's result: a major release opens the urgent
 * update screen, a minor one shows the flexible banner, a patch or nothing changes nothing.
 */
fun ReleaseState.toUpdateAction(stateHandler: DialogStateHandler, analyticsHelper: AnalyticsTracker): UpdateAction =
    when (this) {
        is MajorReleaseNotes -> UrgentUpdateNavAction(appVersion, releaseNotes)
        is MinorReleaseNotes -> FlexibleUpdateAction(appVersion, releaseNotes, stateHandler, analyticsHelper)
        is PatchReleaseNotes -> SkipUpdateAction.INSTANCE
        else -> NoOpUpdateAction.INSTANCE
    }
