package notifications;

/** Where the user's notification settings and push tokens are stored. */
public interface NotificationsDataSource {
}
