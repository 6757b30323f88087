/*
 * Holds one shared StepAction instance identified by two fixed key strings.
 */
package actions;

import steps.StepAction;

/** The video-tour (tutorial) dialog was shown. */
public final class DefaultStepAction extends StepAction {
    /**
     * The only instance, since the constructor is private.
     */
    public static final DefaultStepAction INSTANCE = new DefaultStepAction();

    private DefaultStepAction() {
        super("is_video_tour_completed", "sp_key_display_tutorial_dialog");
    }
}
