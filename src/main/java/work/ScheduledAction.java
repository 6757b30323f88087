package work;

import app.actions.NotificationAction;

/**
 * A local-notification action that schedules the next occurrence of its alarm as it runs.
 */
public abstract class ScheduledAction implements NotificationAction {
}
