/*
 * Singleton setting key whose stored key string is daily_enabled.
 */
package notifications;

public final class DailyEnabledKey extends SettingKey {

    public static final DailyEnabledKey INSTANCE = new DailyEnabledKey();

    public DailyEnabledKey() {
        super("daily_enabled");
    }
}
