package app.startup

import analytics2.AnalyticsTracker
import app.releasenotes.MajorReleaseNotes
import app.releasenotes.ReleaseState
import app.viewmodel.NoOpUpdateAction
import app.viewmodel.UpdateAction
import app.viewmodel.UrgentUpdateNavAction

/**
 * What the activity does with the start's update check: a major release opens the urgent update
 * screen from wherever the user is; anything else (the flexible banner is the home screen's) and a
 * debug build change nothing.
 */
internal fun createUpdateAction(state: ReleaseState?, debug: Boolean, analyticsHelper: AnalyticsTracker): UpdateAction =
    if (!debug && state is MajorReleaseNotes) UrgentUpdateNavAction(state.appVersion, state.releaseNotes)
    else NoOpUpdateAction.INSTANCE
