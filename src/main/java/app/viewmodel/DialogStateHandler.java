package app.viewmodel;

/**
 * The screen's view model as the update actions see it: FlexibleUpdateAction reports here that
 * the flexible update banner was shown.
 */
public interface DialogStateHandler {
    void markFlexibleUpdateShown();
}
