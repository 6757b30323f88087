/*
 * Handles both buttons of the edit-name screen, with clickType chosen by the fragment: 0 for the
 * back arrow, anything else for OK.
 */
package ui.editname;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.coughtracker.R;
import com.google.android.material.textfield.TextInputEditText;

import app.display.Checks;
import navigation.FragmentNavigation;

public final class EditNameClickListener implements android.view.View.OnClickListener {
    public final int clickType;
    public final EditNameFragment2 owner;

    public EditNameClickListener(EditNameFragment2 owner, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }
    @java.lang.Override
    public final void onClick(android.view.View it) {
        switch (this.clickType) {
            case 0:
                int i = EditNameFragment2.NO_ID;
                Checks.checkParameter(owner, "this$0");
                // Hides the keyboard only while the fragment still has a view, then leaves the
                // screen by popping the navigation back stack.
                View view = owner.getView();
                if (view != null)
                    Checks.hideKeyboard(view);
                FragmentNavigation.controllerOf(owner).popBackStack();
                break;
            default:
                int i2 = EditNameFragment2.NO_ID;
                Checks.checkParameter(owner, "this$0");
                // The field comes through the fragment's view cache; if the field, its text or the
                // string is missing, nothing is submitted. The text is passed on as typed, with no
                // validation or trimming here.
                AppCompatEditText editText = (TextInputEditText) owner.findView(R.id.tiedEditNameScreen);
                if (editText != null) {
                    final Editable text = editText.getText();
                    if (text != null) {
                        final String string = text.toString();
                        if (string != null)
                            owner.submitName(string);
                    }
                }
                break;
        }
    }
}
