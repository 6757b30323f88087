package helpers;

import android.widget.CompoundButton;

/** View helpers. */
public final class DebugLog {
    private DebugLog() {
    }

    /** Sets the switch without calling listener for it, then gives the listener back. */
    public static void setCheckedSilently(CompoundButton button, Boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }
}
