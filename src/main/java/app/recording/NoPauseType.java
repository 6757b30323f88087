/*
 * Pause type meaning no pause, with a -1 millisecond duration and an empty command key.
 */
package app.recording;

import pause.PauseType;

public final class NoPauseType extends PauseType {
    public NoPauseType() {
        super(-1L, "");
    }
}
