/*
 * Singleton of SettingsKeyBase, built with that class's no-argument constructor and given no key
 * string here.
 */
package notifications;

public final class DefaultSettingKey extends SettingsKeyBase {

    public static final DefaultSettingKey INSTANCE = new DefaultSettingKey();
}
