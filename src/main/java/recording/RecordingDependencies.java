/*
 * Bundles the context, analytics tracker, notification helper and recording controller that
 * recording code needs, checking each argument before keeping it in a public final field.
 */
package recording;

import android.content.Context;

import analytics2.AnalyticsTracker;

import app.alarm.NotificationHelper;

import app.display.Checks;

import app.recording.RecordingController;

public final class RecordingDependencies {
    public final Context context;
    public final AnalyticsTracker analyticsHelper;
    public final NotificationHelper notificationManager;
    public final RecordingController recordingServiceRunner;

    public RecordingDependencies(Context context, AnalyticsTracker analyticsHelper,
    NotificationHelper notificationManager, RecordingController recordingServiceRunner) {
        // Every argument is checked before any assignment, so the fields are set only after all
        // four checks have run.
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(analyticsHelper, "analyticsHelper");
        Checks.checkNotNullParameter(notificationManager, "notificationManager");
        Checks.checkNotNullParameter(recordingServiceRunner, "recordingServiceRunner");
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        this.notificationManager = notificationManager;
        this.recordingServiceRunner = recordingServiceRunner;
    }
}
