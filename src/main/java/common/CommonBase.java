package common;

/**
 * Base of the stateless handler singletons (daterange.NotificationActionHandler).
 */
public abstract class CommonBase {
}
