/*
 * Dismisses an alert dialog when the lifecycle owner it observes is destroyed, so the dialog does
 * not outlive its parent screen.
 */
package com.dradavia.util;

import android.app.Dialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import dialog.AppAlertDialog;

import androidx.appcompat.app.AlertDialog;

import logging.DebugLog;

public final class HyfeAlertDialog$handleParentLifecycle$lifeCycleObserver$1 implements DefaultLifecycleObserver {

    public final Dialog dialog;

    public final AppAlertDialog dialogHelper;

    public HyfeAlertDialog$handleParentLifecycle$lifeCycleObserver$1(AppAlertDialog dialogHelper, AlertDialog dialog) {
        this.dialogHelper = dialogHelper;
        this.dialog = dialog;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        // getClass here only forces a null check on the helper. The static clearButtons call takes
        // the dialog itself and runs before dismiss and the log entry.
        this.dialogHelper.getClass();
        Dialog dialog = this.dialog;
        AppAlertDialog.clearButtons(dialog);
        dialog.dismiss();
        DebugLog.log("HyfeAlertDialog", "ON DESTROY", false);
    }
}
