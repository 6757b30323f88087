package ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dialog.ButtonConfig;

/**
 * Click on one button of the app's alert dialog (kind 7, set by AppAlertDialog.bindButton): runs
 * the button's action with the dialog, then closes the dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ButtonConfig config;
    public final AlertDialog dialog;

    public ButtonClickListener(int kind, ButtonConfig config, AlertDialog dialog) {
        this.kind = kind;
        this.config = config;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.config.onClick.invoke(this.dialog);
        this.dialog.dismiss();
    }
}
