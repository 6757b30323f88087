/*
 * Holds one shared StepAction instance whose two key arguments are the same string.
 */
package actions;

import steps.StepAction;

/** The download reminder was shown. */
public final class ReminderStepAction extends StepAction {
    public static final ReminderStepAction INSTANCE = new ReminderStepAction();

    /**
     * Private, so INSTANCE is the only object.
     */
    private ReminderStepAction() {
        super("is_download_coughs_reminder_was_shown", "is_download_coughs_reminder_was_shown");
    }
}
