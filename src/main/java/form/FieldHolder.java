package form;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one input field of a form; a click on the field clears its error (ClickListener kind 2).
 */
public class FieldHolder {
    public final TextInputLayout inputField;

    public FieldHolder(TextInputLayout inputField) {
        this.inputField = inputField;
    }
}
