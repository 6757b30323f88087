/*
 * Three-hour pause type: 3 × 3,600,000 = 10,800,000 ms under the 3-hour command key.
 */
package app.recording;

import android.text.format.DateUtils;

import pause.PauseType;

public final class PauseThreeHourType extends PauseType {
    public PauseThreeHourType() {
        super(3L * DateUtils.HOUR_IN_MILLIS, "EXTRA_PAUSE_RECORDING_3_H");
    }
}
