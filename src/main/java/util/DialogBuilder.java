package util;

import app.alarm.AlarmType;
import app.home.DialogStateHandler;

/**
 * The state handler of the permission dialogs the recording settings show: this screen keeps no
 * shown-state of its own (turning the schedule on resets it).
 */
public final class DialogBuilder implements DialogStateHandler {
    @Override
    public final void onDialogShown(AlarmType type) {
    }
}
