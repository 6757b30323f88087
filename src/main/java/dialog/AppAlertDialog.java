/*
 * Wraps an AppCompat AlertDialog built from a fixed layout and ties it to one LifecycleOwner. show
 * builds the dialog once, binding title, message and buttons into the inflated view, then
 * registers a lifecycle observer and a DismissListener. It shows the dialog only when the owner is
 * at least STARTED, and otherwise clears the buttons and dismisses. DismissListener undoes the
 * owner and observer state, so show can be called again after a dismissal, even with another
 * owner.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import app.display.Checks;
import com.coughtracker.R;
import com.google.android.material.button.MaterialButton;
import com.dradavia.util.HyfeAlertDialog$handleParentLifecycle$lifeCycleObserver$1;
import ui.ButtonClickListener;

public final class AppAlertDialog {
    /**
     * Built on the first show call and reused by every later call.
     */
    public androidx.appcompat.app.AlertDialog dialog;

    /**
     * True while an observer and a dismiss listener are registered; stops repeat show calls from
     * adding a second observer.
     */
    public boolean lifecycleObserving;

    /**
     * The single owner allowed until the next dismissal; DismissListener sets it back to null.
     */
    public LifecycleOwner lifecycleOwner;

    public final int layoutId;

    public final String title;

    public final String message;

    public final boolean cancelable;

    public final ButtonConfig positiveButton;

    public final ButtonConfig negativeButton;

    public final ButtonConfig neutralButton;

    public final DismissCallback dismissListener;

    public AppAlertDialog(String title, String message, boolean cancelable, ButtonConfig positiveButton,
                         ButtonConfig negativeButton, ButtonConfig neutralButton,
                           DismissCallback dismissListener) {
        this.layoutId = R.layout.hyfe_alert_dialog_layout;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.dismissListener = dismissListener;
    }

    /**
     * Detaches the click listeners, which hold the ButtonConfig and dialog, from all three
     * buttons; any button missing from the layout is skipped.
     */
    public static void clearButtons(Dialog dialog) {
        View neutral = (MaterialButton) dialog.findViewById(R.id.hyfeAlertNeutralButton);
        if (neutral != null) {
            neutral.setOnClickListener(null);
        }

        View positive = (MaterialButton) dialog.findViewById(R.id.hyfeAlertPositiveButton);
        if (positive != null) {
            positive.setOnClickListener(null);
        }

        View negative = (MaterialButton) dialog.findViewById(R.id.hyfeAlertNegativeButton);
        if (negative != null) {
            negative.setOnClickListener(null);
        }

    }



    /**
     * Text, visibility, colour and click handling are each skipped when the button is null.
     * config.textColor must be a colour resource id, because it is resolved through
     * ContextCompat.getColor.
     */
    public static void bindButton(MaterialButton button, androidx.appcompat.app.AlertDialog dialog, ButtonConfig config) {
        if (button != null) {
            button.setText(config.title);
            Checks.makeVisible(button);
        }

        if (button != null) {
            button.setTextColor(androidx.core.content.ContextCompat.getColor(dialog.getContext(), config.textColor));
        }

        if (button != null) {
            button.setOnClickListener(new ButtonClickListener(7, config, dialog));
        }

    }

    public final void show(Context context, LifecycleOwner lifecycleOwner) {
        LifecycleOwner currentOwner = this.lifecycleOwner;
        // Calling show again with the same owner is allowed; a different owner before dismissal is
        // rejected.
        if (currentOwner != null && !Checks.areEqual(currentOwner, lifecycleOwner)) {
            throw new IllegalArgumentException("HyfeAlertDialog already has a LifecycleOwner and can't handle more that one parent lifecycle");
        }
        this.lifecycleOwner = lifecycleOwner;
        androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
        if (alertDialog == null) {
            // With a null root, the inflated view gets no layout parameters from a parent.
            View view = LayoutInflater.from(context).inflate(this.layoutId, null);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(this.cancelable);
            alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            if (window != null) {
                // peekDecorView does not create the decor view, so it may be null here; the window
                // background is set as well to cover that case.
                View decorView = window.peekDecorView();
                if (decorView != null) {
                    decorView.setBackgroundResource(R.color.colorTransparent);
                }
            }

            Window backgroundWindow = alertDialog.getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawableResource(R.color.colorTransparent);
            }

            // The title view is made visible only when a title is given.
            if (this.title != null && view != null) {
                TextView titleView = (TextView) view.findViewById(R.id.hyfeAlertDialogTitle);
                if (titleView != null) {
                    titleView.setText(this.title);
                    Checks.makeVisible(titleView);
                }
            }

            if (this.message != null) {
                TextView messageView = view != null ? (TextView) view.findViewById(R.id.hyfeAlertDialogMessage) : null;
                if (messageView != null) {
                    messageView.setText(this.message);
                }

                // The message container is revealed only together with a non-null message.
                if (view != null) {
                    ScrollView messageContainer = (ScrollView) view.findViewById(R.id.hyfeAlertDialogMessageContainer);
                    if (messageContainer != null) {
                        Checks.makeVisible(messageContainer);
                    }
                }
            }

            // A neutral button replaces the positive and negative buttons
            if (this.neutralButton == null) {
                if (this.positiveButton != null) {
                    bindButton(view != null ? (MaterialButton) view.findViewById(R.id.hyfeAlertPositiveButton) : null, alertDialog, this.positiveButton);
                }

                if (this.negativeButton != null) {
                    MaterialButton button = null;
                    if (view != null) {
                        button = (MaterialButton) view.findViewById(R.id.hyfeAlertNegativeButton);
                    }

                    bindButton(button, alertDialog, this.negativeButton);
                }
            } else {
                MaterialButton button = null;
                if (view != null) {
                    button = (MaterialButton) view.findViewById(R.id.hyfeAlertNeutralButton);
                }

                bindButton(button, alertDialog, this.neutralButton);
            }

            // Because the dialog is cached, title, message and buttons are bound only once per
            // AppAlertDialog.
            this.dialog = alertDialog;
        }

        // The observer and dismiss listener are registered once per owner; dismissal clears the
        // flag so the next show registers them again.
        if (!this.lifecycleObserving) {
            HyfeAlertDialog$handleParentLifecycle$lifeCycleObserver$1 observer = new HyfeAlertDialog$handleParentLifecycle$lifeCycleObserver$1(this, alertDialog);
            lifecycleOwner.getLifecycle().addObserver(observer);
            alertDialog.setOnDismissListener(new DismissListener(lifecycleOwner, observer, this));
            this.lifecycleObserving = true;
        }

        // Example: an owner in STARTED or RESUMED shows the dialog if it is not already showing.
        // An owner in CREATED gets the dialog dismissed, which in turn runs DismissListener and
        // frees the owner.
        if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        } else {
            clearButtons(alertDialog);
            alertDialog.dismiss();
        }
    }
}
