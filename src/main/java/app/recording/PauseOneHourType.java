/*
 * One-hour pause type: 3,600,000 ms under the 1-hour command key.
 */
package app.recording;

import android.text.format.DateUtils;

import pause.PauseType;

public final class PauseOneHourType extends PauseType {
    public PauseOneHourType() {
        super(DateUtils.HOUR_IN_MILLIS, "EXTRA_PAUSE_RECORDING_1_H");
    }
}
