/*
 * Handles two kinds of LiveData updates for the edit-name screen, chosen by the type given at
 * construction. Type 0 treats the value as a name string, puts it into the name field and moves
 * the cursor to its end. Any other type treats the value as a Result. It first hides progress,
 * then shows it again for ReportDismissed, navigates up on success, or shows an error message on
 * failure.
 */
package app.ui.editname;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import app.display.Checks;
import app.message.MessageHelper;
import app.navigation.NavigationHelper;
import app.handler.ProgressHandler;
import app.result.ReportDismissed;
import app.result.Result;
import app.result.ResultError;
import app.result.ResultSuccess;

import com.coughtracker.R;
import com.google.android.material.textfield.TextInputEditText;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment;

public final class EditNameObserver implements Observer {
    public final EditNameFragment fragment;
    /**
     * Selects the branch in onChanged: 0 means the value is a String and every other number means
     * a Result; a mismatched value fails with ClassCastException.
     */
    public final int type;

    public EditNameObserver(EditNameFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        EditNameFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                String it = (String) obj;
                int i = EditNameFragment.INITIAL_VALUE;
                Checks.checkNotNullParameter(fragment, "this$0");
                TextView tiedUserName = (TextInputEditText) fragment.findView(R.id.tiedEditNameScreen);
                if (tiedUserName != null) {
                    tiedUserName.setText(it);
                }

                // Each findView lookup may return null, so setting text and selection are guarded
                // separately; if the field is missing nothing is selected.
                EditText editText = (TextInputEditText) fragment.findView(R.id.tiedEditNameScreen);
                if (editText != null) {
                    // place the cursor after the current text
                    AppCompatEditText currentField = (TextInputEditText) fragment.findView(R.id.tiedEditNameScreen);
                    CharSequence currentText;
                    int length;
                    // With no field or no text the length falls back to 0; e.g. after setting
                    // "abc" the length is 3 and the cursor lands after the last character.
                    if (currentField != null && (currentText = currentField.getText()) != null) {
                        length = currentText.length();
                    } else {
                        length = 0;
                    }
                    editText.setSelection(length);
                }
                return;
            }
            default: {
                Result it2 = (Result) obj;
                int i = EditNameFragment.INITIAL_VALUE;
                Checks.checkNotNullParameter(fragment, "this$0");
                ProgressHandler progressHandler = fragment.progressHandler;
                // Progress is hidden before the result is examined, so a ReportDismissed result
                // hides it and then shows it again straight after.
                if (progressHandler != null) {
                    ((MainActivity) progressHandler).hideProgress();
                }

                if (it2 instanceof ReportDismissed) {
                    ProgressHandler currentHandler = fragment.progressHandler;
                    if (currentHandler != null) {
                        ((MainActivity) currentHandler).showProgress();
                    }
                } else if (it2 instanceof ResultSuccess) {
                    // Success leaves this screen through the fragment's NavController.
                    NavigationHelper.navController(fragment).navigateUp();
                } else if (it2 instanceof ResultError) {
                    Context context = fragment.requireContext();
                    Checks.checkNotNullExpressionValue(context, "requireContext()");
                    // The message comes from the fragment's errors handler, mapped from the
                    // exception carried in the ResultError; any other Result type only hides
                    // progress.
                    MessageHelper.show(context, fragment.getErrorsHandler().messageFor(((ResultError) it2).exception));
                }
                return;
            }
        }
    }
}
