package endicon;

import android.widget.EditText;

/**
 * End icon of a text field that clears the text (ClickListener kind 3); refreshState updates the
 * icon after the text changed.
 */
public abstract class ClearTextEndIcon {
    public EditText editText;

    public abstract void refreshState();
}
