package sleeptime;

/**
 * The app's main settings store (storage.AppPreferences) under the name some of its users take it
 * by; app.preferences.SyncPreferences is it.
 */
public interface RetryPolicy extends storage.AppPreferences {
}
