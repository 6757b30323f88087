package dialog;

/**
 * Marks a view (RenleVik) whose side taps the switcher gesture listener turns into page slides.
 */
public interface TouchInterceptCallback {
}
