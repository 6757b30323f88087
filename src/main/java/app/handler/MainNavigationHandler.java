package app.handler;

/**
 * Marks the activity that hosts the screens (BaseFragment requires it of its activity).
 */
public interface MainNavigationHandler {
}
