/*
 * Base for named setting keys; each subclass passes a fixed string, which is stored unchanged.
 */
package notifications;

public abstract class SettingKey {
    public final String key;

    public SettingKey(String key) {
        this.key = key;
    }
}
