package sleeptime;

/** The store of the app-update prompts' state. */
public interface AppUpdatePrefs {
}
