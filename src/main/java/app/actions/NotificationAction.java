package app.actions;

/**
 * What a fired local notification does.
 */
public interface NotificationAction {
    void execute();
}
