package history;

/** The host of the cough history list (home's list tab); the list adapter calls back into it. */
public interface CoughHistoryCallbacks {
}
