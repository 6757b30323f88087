/*
 * Base for dialog fragments built from a layout id that open full-screen on a transparent window.
 * Subclasses supply initViews, which runs once the fragment's view exists, releaseViews, which
 * runs after that view is destroyed, and getScreenName. Dismissal drops actionTask.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.display.Checks;

import java.util.LinkedHashMap;

import home.HomeChartActionTask;

public abstract class BaseDialogFragment extends DialogFragment {
  public HomeChartActionTask actionTask;

  public BaseDialogFragment(int contentLayoutId){
    super(contentLayoutId);
    new LinkedHashMap<>();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Checks.checkParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    initViews();
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    Checks.checkParameter(dialog, "dialog");
    // Cleared before the parent handles the dismissal, so the fragment holds no task once it is
    // dismissed.
    actionTask = null;
    super.onDismiss(dialog);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    releaseViews();
  }

  public abstract void initViews();

  public abstract void releaseViews();

  @Override
  public final void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Done in onStart because the dialog's window exists by then: ColorDrawable(0) is
        // transparent, -1 is MATCH_PARENT for width and height, and 17 is Gravity.CENTER.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(-1, -1);
        window.setGravity(17);
      }
    }
  }

  public abstract String getScreenName();
}
