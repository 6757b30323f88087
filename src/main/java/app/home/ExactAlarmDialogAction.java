/*
 * Builds and handles the alarm permission dialog for one alarm type. An instance made with the
 * context-first constructor fills an AlertDialogBuilder with a title, a message and two buttons.
 * For the positive button it creates a second instance with the dialogs-first constructor, which
 * handles the click by opening the matching system settings screen and dismissing the dialog. Both
 * behaviours live in invoke and are picked by the kind field, so the argument passed to invoke
 * must match: a builder for kind 1, a DialogInterface for kind 0.
 */
package app.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.z_2;

import app.alarm.AlarmType;
import logging.DebugLog;
import app.display.Checks;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.nav.DialogCallbacks;
import util.Paths;

import com.coughtracker.R;

import dialog.AlertDialogBuilder;
import dialog.NegativeButton;
import dialog.PositiveButton;

public final class ExactAlarmDialogAction extends Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Chooses the branch of invoke: 1 fills the builder, 0 handles the settings button; it is set
     * only by which constructor is used.
     */
    public final int kind;
    public final Context context;
    public final DialogQueue dialogs;
    public final AlarmType dialogType;

    public ExactAlarmDialogAction(Context context, DialogQueue dialogs, AlarmType dialogType) {
        super(1);
        this.kind = 1;
        this.context = context;
        this.dialogs = dialogs;
        this.dialogType = dialogType;
    }

    public ExactAlarmDialogAction(DialogQueue dialogs, Context context, AlarmType dialogType) {
        super(1);
        this.kind = 0;
        this.dialogs = dialogs;
        this.context = context;
        this.dialogType = dialogType;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    // settings button: opens the system screen matching the dialog type
                    DialogInterface dialog = (DialogInterface) arg;
                    Checks.checkNotNullParameter(dialog, "it");
                    Checks.checkNotNullExpressionValue(context, "context");
                    int ordinal = dialogType.ordinal();
                    // Ordinal 0 opens the exact alarm request screen and ordinal 1 the app's
                    // notification settings; any other ordinal opens nothing but still dismisses.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            // A failure to start the notification settings activity is logged, not
                            // thrown, so the dialog still dismisses below.
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.addFlags(268435456);
                                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                                context.startActivity(intent);
                            } catch (Exception e) {
                                DebugLog.logError(context, e);
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= 31) {
                        Paths.startActivityForAction(context, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                    }
                    dialog.dismiss();
                    return unit;
                }
            default:
                {
                    AlertDialogBuilder builder = (AlertDialogBuilder) arg;
                    Checks.checkNotNullParameter(builder, "$this$build");
                    int ordinal = dialogType.ordinal();
                    int titleRes;
                    // Only ordinals 0 and 1 have texts; any other alarm type throws here, before
                    // the builder's title is set.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new z_2();
                        }
                        titleRes = R.string.alarm_and_reminders_notifications_off_dialog_title;
                    } else {
                        titleRes = R.string.alarm_and_reminders_off_dialog_title;
                    }
                    builder.title = context.getString(titleRes);
                    int messageOrdinal = dialogType.ordinal();
                    int messageRes;
                    if (messageOrdinal != 0) {
                        if (messageOrdinal != 1) {
                            throw new z_2();
                        }
                        messageRes = R.string.alarm_and_reminders_notifications_off_dialog_message;
                    } else {
                        messageRes = R.string.alarm_and_reminders_off_dialog_msg;
                    }
                    builder.message = context.getString(messageRes);
                    String settingsText = context.getString(R.string.all_settings);
                    Checks.checkNotNullExpressionValue(settingsText, "context.getString(R.string.all_settings)");
                    // The click handler gets the same dialog type, so the settings screen it opens
                    // matches this dialog's title and message.
                    ExactAlarmDialogAction settingsAction = new ExactAlarmDialogAction(dialogs, context, dialogType);
                    builder.positiveButton = new PositiveButton(settingsText, R.color.secondary_button_color_list, settingsAction);
                    String cancelText = context.getString(R.string.all_cancel);
                    Checks.checkNotNullExpressionValue(cancelText, "context.getString(R.string.all_cancel)");
                    // The cancel button uses the shared CANCEL callback rather than a new action
                    // instance.
                    DialogCallbacks cancelAction = DialogCallbacks.CANCEL;
                    builder.negativeButton = new NegativeButton(cancelText, cancelAction);
                    return unit;
                }
        }
    }
}
