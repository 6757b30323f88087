/*
 * Starts and stops the recording service by sending it intents whose EXTRA_COMMAND extra names the
 * action.
 */
package app.recording;

import android.content.Context;
import android.content.Intent;

import com.dradavia.util.service.cough.CoughTrackingService;

import app.display.Checks;
import compat.ContextColorUtils;
import logging.DebugLog;

public final class RecordingController {
    public final Context appContext;
    public RecordingController(final Context context) {
        Checks.checkParameter(context, "context");
        // Keeps the application context rather than the caller's, so the controller does not hold
        // on to a short-lived Activity or other context.
        this.appContext = context.getApplicationContext();
    }

    public final void startRecording() {
        final Context appContext = this.appContext;
        Checks.checkExpression(appContext, "appContext");
        final String tag = CoughTrackingService.TAG;
        Checks.checkExpression(tag, "TAG");
        DebugLog.info(tag, "startForeground", true);
        final Intent intent = new Intent(appContext, CoughTrackingService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_START_RECORDING");
        // Starting goes through ContextColorUtils.startForegroundService, whereas stopRecording
        // sends its intent with plain startService.
        ContextColorUtils.startForegroundService(appContext, intent);
    }

    public final void stopRecording() {
        final Context appContext = this.appContext;
        Checks.checkExpression(appContext, "appContext");
        final String tag = CoughTrackingService.TAG;
        Checks.checkExpression(tag, "TAG");
        DebugLog.info(tag, "stop", true);
        final Intent intent = new Intent(appContext, CoughTrackingService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_STOP_RECORDING");
        // Both intents reach the service's onStartCommand, which the platform calls for
        // startService and startForegroundService alike.
        appContext.startService(intent);
    }
}
