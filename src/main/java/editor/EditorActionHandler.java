package editor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ui.editname.EditNameFragment2;

/**
 * The keyboard's Done action on the name field submits the name, like the OK button.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final EditNameFragment2 fragment;
    public final int kind;

    public EditorActionHandler(EditNameFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        CharSequence text = view.getText();
        if (text != null) {
            fragment.submitName(text.toString());
        }
        return true;
    }
}
