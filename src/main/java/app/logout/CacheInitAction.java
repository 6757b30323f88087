/*
 * Coroutine body, run through the LogoutManager, that cancels two local notifications with fixed
 * ids through the manager's notification scheduler. create binds a fresh copy to a continuation,
 * and invoke runs that copy's body once.
 */
package app.logout;

import app.alarm.LocalNotificationScheduler;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import n6.i_2;

import pm.h_2;

public final class CacheInitAction extends h_2 implements kotlin.jvm.functions.Function2 {
    public final LogoutManager logoutManager;

    public CacheInitAction(LogoutManager logoutManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.logoutManager = logoutManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CacheInitAction(this.logoutManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built on each invoke, so the body never reuses this object's state.
        CacheInitAction cacheInitAction = (CacheInitAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        cacheInitAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i_2.V0(obj);
        // notificationManager is cast to LocalNotificationScheduler on each call, so any other
        // implementation fails here with ClassCastException. The cancellations run in a fixed
        // order.
        LogoutManager logoutManager = this.logoutManager;
        ((LocalNotificationScheduler) logoutManager.notificationManager).cancelNotification(4352);
        ((LocalNotificationScheduler) logoutManager.notificationManager).cancelNotification(4353);
        return Unit.INSTANCE;
    }
}
