package endicon;

import android.widget.EditText;

/**
 * End icon of a password field that shows or masks the text (ClickListener kind 5); refreshState
 * updates the icon after the switch.
 */
public abstract class PasswordToggleEndIcon {
    public EditText editText;

    public abstract void refreshState();
}
