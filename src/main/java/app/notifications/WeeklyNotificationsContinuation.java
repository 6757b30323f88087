/*
 * Saves the state of a suspended setWeeklyNotificationsEnabled call: the owning manager, label,
 * result and a useCache flag. Every resume passes false, so the re-entered call has to rely on the
 * fields saved here.
 */
package app.notifications;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeeklyNotificationsContinuation extends ContinuationImpl {
    public final NotificationsManager outer;
    public NotificationsManager owner;
    public int label;
    public Object result;
    public boolean useCache;

    public WeeklyNotificationsContinuation(NotificationsManager outer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return outer.setWeeklyNotificationsEnabled(false, this);
    }
}
