/*
 * Singleton setting key whose key string is weekly_enabled.
 */
package notifications;

public final class WeeklyEnabledKey extends SettingKey {

    public static final WeeklyEnabledKey INSTANCE = new WeeklyEnabledKey();

    public WeeklyEnabledKey() {
        super("weekly_enabled");
    }
}
