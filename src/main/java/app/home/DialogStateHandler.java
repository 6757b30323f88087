/*
 * Callback told which alarm type's dialog has just been shown.
 */
package app.home;

import app.alarm.AlarmType;

public interface DialogStateHandler {
    void onDialogShown(AlarmType type);
}
