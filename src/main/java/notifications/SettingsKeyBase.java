package notifications;

/** One statistic-notification setting (daily, weekly, monthly) as the settings screen names it. */
public abstract class SettingsKeyBase {
}
