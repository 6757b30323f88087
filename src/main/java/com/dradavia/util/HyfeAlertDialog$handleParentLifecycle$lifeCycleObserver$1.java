package com.dradavia.util;

import android.app.Dialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dradavia.util.HyfeAlertDialog;

import popup.StyledDialog;

import logging.DebugLog;

/**
 * Tied to the dialog's parent lifecycle, so the dialog does not outlive its owner.
 */
public final class HyfeAlertDialog$handleParentLifecycle$lifeCycleObserver$1 implements DefaultLifecycleObserver {

    public final Dialog dialog;

    public final HyfeAlertDialog dialogHelper;

    public HyfeAlertDialog$handleParentLifecycle$lifeCycleObserver$1(HyfeAlertDialog dialogHelper, StyledDialog dialog) {
        this.dialogHelper = dialogHelper;
        this.dialog = dialog;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        // Throws NullPointerException if dialogHelper is null, before the dialog is touched.
        this.dialogHelper.getClass();
        Dialog dialog = this.dialog;
        HyfeAlertDialog.clearButtons(dialog);
        dialog.dismiss();
        DebugLog.log("HyfeAlertDialog", "ON DESTROY", false);
    }
}
