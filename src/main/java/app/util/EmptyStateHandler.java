package app.util;

import app.alarm.AlarmType;
import app.home.DialogStateHandler;

/**
 * The state handler of a presenter that shows no dialog: there is nothing to mark as shown.
 */
public final class EmptyStateHandler implements DialogStateHandler {
    @Override
    public void onDialogShown(AlarmType type) {
    }
}
