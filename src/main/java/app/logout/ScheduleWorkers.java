/*
 * Coroutine body, run with a LogoutManager, that cancels work rather than scheduling it. It
 * cancels the send-events worker and the 24-hour file-clearing worker for the manager's context,
 * then stops recording. create gives each run a fresh copy tied to its continuation.
 */
package app.logout;

import app.tasks.EventWorkerHelper;

import com.dradavia.util.work.events.Clear24HoursFilesWorker;
import com.dradavia.util.work.events.SendEventsWorker;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import n6.i_2;

import pm.h_2;

public final class ScheduleWorkers extends h_2 implements kotlin.jvm.functions.Function2 {
    public final LogoutManager logoutManager;

    public ScheduleWorkers(LogoutManager logoutManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.logoutManager = logoutManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ScheduleWorkers(this.logoutManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs on a new instance, and invoke returns Unit no matter what the
        // cancellations do.
        ScheduleWorkers scheduleWorkers = (ScheduleWorkers) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        scheduleWorkers.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i_2.V0(obj);
        // Both workers are cancelled against the same manager context before recording stops, so
        // the stop happens after the background work is cancelled.
        EventWorkerHelper eventWorkerHelper = SendEventsWorker.Companion;
        LogoutManager logoutManager = this.logoutManager;
        eventWorkerHelper.cancelWorker(logoutManager.context);
        Clear24HoursFilesWorker.Companion.cancelWorker(logoutManager.context);
        logoutManager.recordingServiceRunner.stopRecording();
        return Unit.INSTANCE;
    }
}
