// The screens' text watchers (android.text.TextWatcher), chosen by id: 2 enables the feedback
// screen's send button while the text is not blank; 3 enables the edit-name OK button while the
// name is valid.
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;

import ui.editname.EditNameFragment2;

/**
 * One watcher class serves several screens; id picks the branch, and owner must be the matching
 * screen type or the cast fails.
 */
public final class r2_2 implements TextWatcher {
    public final Object owner;
    public final int id;

    public r2_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable counts as empty text.
        String text = s == null ? "" : s.toString();
        switch (id) {
            case 2: {
                View send = ((FeedbackFragment) owner).findCachedView(R.id.mbFeedbackFragmentSend);
                // The view lookup can return null, and then the button state is left unchanged.
                if (send != null) {
                    // Whitespace-only text keeps Send disabled; for example "  " trims to empty.
                    send.setEnabled(!text.trim().isEmpty());
                }
                break;
            }
            case 3: {
                EditNameFragment2 fragment = (EditNameFragment2) owner;
                View ok = fragment.findView(R.id.mbEditNameScreenOk);
                if (ok != null) {
                    // The fragment's isValidName decides, and it is checked again after every
                    // edit.
                    ok.setEnabled(fragment.isValidName(text));
                }
                break;
            }
            // Any other id ignores the change.
            default:
                break;
        }
    }
}
