package app.data;

import app.preferences.SyncPreferences;

/** Writes one boolean flag into the app's shared preferences. */
public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    public static void writeFlag(SyncPreferences preferences, String prefsName, String editorName, String key, boolean value) {
        preferences.getPrefs().edit().putBoolean(key, value).apply();
    }
}
