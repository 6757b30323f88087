/*
 * Singleton setting key whose key string is monthly_enabled, shared through INSTANCE.
 */
package notifications;

public final class MonthlyEnabledKey extends SettingKey {

    public static final MonthlyEnabledKey INSTANCE = new MonthlyEnabledKey();

    public MonthlyEnabledKey() {
        super("monthly_enabled");
    }
}
