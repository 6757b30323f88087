package callbacks;

/**
 * Marks the activity that handles the back press for its screens.
 */
public interface BackPressHandler {
    void onBackPressed();
}
