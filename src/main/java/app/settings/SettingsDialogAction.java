/*
 * One Function1 class serves as several settings-screen callbacks, chosen by kind: it builds the
 * delete-account and logout confirmation dialogs, handles their confirm clicks, and reacts to an
 * operation Result. The builders for kinds 1 and 3 give their positive buttons new instances of
 * this class with kinds 0 and 2, so a dialog and its confirm handler share the same fragment.
 * Progress is shown and hidden through the fragment's progressHandler, and logout always runs as a
 * LogoutCoroutine launched from the fragment.
 */
package app.settings;

import android.content.DialogInterface;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment;

import actions.DialogActions;

import analytics2.DeleteAccountEvent;
import analytics2.AnalyticsTracker;

import app.connectivity.BaseFragment;
import app.connectivity.LogoutCoroutine;
import app.display.Checks;
import app.error.NoConnectionException;
import app.handler.ProgressHandler;
import app.result.ReportDismissed;
import app.result.Result;
import app.result.ResultError;
import app.result.ResultSuccess;
import app.ui.DeleteAccountCoroutine;
import app.session.UserSessionViewModel;
import app.util.KotlinFunctions;

import dialog.AlertDialogBuilder;
import dialog.NegativeButton;
import dialog.PositiveButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.renvanix.ViewModelScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Extends Kotlin's Lambda with arity 1 so an instance can go anywhere a one-argument Kotlin
 * function is expected; invoke must get the argument type its kind needs, or the cast throws
 * ClassCastException.
 */
public final class SettingsDialogAction extends Lambda implements Function1 {
    // 0 and 2: confirm clicks, 1 and 3: dialog builders, anything else: result handler
    public final int kind;
    /**
     * The settings screen from which every branch reads strings, progressHandler, scopes and the
     * view model.
     */
    public final SettingsFragment fragment;

    public SettingsDialogAction(SettingsFragment settingsFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch returns Unit.INSTANCE; kinds 0 and 2, and kinds 1 and 3, reach the same
        // helper, which switches on kind again to choose delete or logout.
        switch (this.kind) {
            case 0:
                onConfirmClicked((DialogInterface) obj);
                return Unit.INSTANCE;
            case 1:
                buildDialog((AlertDialogBuilder) obj);
                return Unit.INSTANCE;
            case 2:
                onConfirmClicked((DialogInterface) obj);
                return Unit.INSTANCE;
            case 3:
                buildDialog((AlertDialogBuilder) obj);
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 3 treats the argument as a Result; for example, kind 4
                // given a ResultSuccess hides progress, shows it again and starts logout.
                Result result = (Result) obj;
                int i = SettingsFragment.initMarker;
                BaseFragment baseFragment = this.fragment;
                ProgressHandler progressHandler = baseFragment.progressHandler;
                // Progress is hidden first for every Result, then shown again on the branches that
                // go on; a non-null handler is cast to MainActivity, so any other implementation
                // throws ClassCastException.
                if (progressHandler != null) {
                    ((MainActivity) progressHandler).hideProgress();
                }
                Unit unit = Unit.INSTANCE;
                // A ReportDismissed result only shows progress again and launches nothing.
                if (result instanceof ReportDismissed) {
                    ProgressHandler progressHandler2 = baseFragment.progressHandler;
                    if (progressHandler2 != null) {
                        ((MainActivity) progressHandler2).showProgress();
                    }
                } else {
                    // Success and any error other than NoConnectionException both fall through to
                    // the logout below; a Result of another subtype returns with progress left
                    // hidden.
                    if (!(result instanceof ResultSuccess)) {
                        if (!(result instanceof ResultError)) {
                            return unit;
                        }
                        // A connection failure skips logout and calls showOnLifecycle(null) on the
                        // fragment instead.
                        if (((ResultError) result).exception instanceof NoConnectionException) {
                            baseFragment.showOnLifecycle(null);
                            return unit;
                        }
                    }
                    ProgressHandler progressHandler3 = baseFragment.progressHandler;
                    if (progressHandler3 != null) {
                        ((MainActivity) progressHandler3).showProgress();
                    }
                    // Logout is launched in the fragment's lifecycleScope on the Default
                    // dispatcher, the same call the logout confirm click makes.
                    KotlinFunctions.launch(ViewModelScopeKt.lifecycleScope(baseFragment), Dispatchers.getDefault(), 0, new LogoutCoroutine(baseFragment, null), 2);
                }
                return unit;
        }
    }

    /**
     * Handles a positive-button click: kind 0 confirms account deletion and any other kind
     * confirms logout; both paths dismiss the dialog only after launching their work.
     */
    public final void onConfirmClicked(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                // Throws if the dialog is null, before any side effect.
                Checks.checkNotNullParameter(dialog, "it");
                int i = SettingsFragment.initMarker;
                this.fragment.getAnalyticsHelper();
                // The delete event is dispatched before deletion is launched, so it goes out
                // whatever the outcome.
                AnalyticsTracker.dispatch(DeleteAccountEvent.INSTANCE);
                // Deletion is launched in the view model's own scope, not the fragment's, with no
                // dispatcher given.
                UserSessionViewModel userSessionViewModel = (UserSessionViewModel) this.fragment.viewModel$delegate.getValue();
                KotlinFunctions.launch(ViewModelScopeKt.viewModelScope(userSessionViewModel), null, 0, new DeleteAccountCoroutine(userSessionViewModel, null), 3);
                dialog.dismiss();
                break;
            default:
                Checks.checkNotNullParameter(dialog, "it");
                int i2 = SettingsFragment.initMarker;
                ProgressHandler progressHandler = this.fragment.progressHandler;
                // Same null check and MainActivity cast as in the Result handler.
                if (progressHandler != null) {
                    ((MainActivity) progressHandler).showProgress();
                }
                KotlinFunctions.launch(ViewModelScopeKt.lifecycleScope(this.fragment), Dispatchers.getDefault(), 0, new LogoutCoroutine(this.fragment, null), 2);
                dialog.dismiss();
                break;
        }
    }

    /**
     * Fills in a confirmation dialog: kind 1 gives the delete-account dialog and any other kind
     * the logout dialog. Titles and messages are set without checks, while button labels go
     * through checkNotNullExpressionValue, which throws if getString returned null.
     */
    public final void buildDialog(AlertDialogBuilder alertDialogBuilder) {
        switch (this.kind) {
            case 1:
                Checks.checkNotNullParameter(alertDialogBuilder, "$this$build");
                alertDialogBuilder.title = this.fragment.getString(R.string.settings_screen_delete_account_confirmation_title);
                alertDialogBuilder.message = this.fragment.getString(R.string.settings_screen_delete_account_confirmation_msg);
                String string = this.fragment.getString(R.string.settings_screen_delete_btn_title);
                Checks.checkNotNullExpressionValue(string, "getString(R.string.setti…_screen_delete_btn_title)");
                // Confirming runs a kind-0 action, the delete branch of onConfirmClicked, and the
                // button uses the colorNegative resource.
                alertDialogBuilder.positiveButton = new PositiveButton(string, R.color.colorNegative, new SettingsDialogAction(this.fragment, 0));
                String string2 = this.fragment.getString(R.string.all_cancel);
                Checks.checkNotNullExpressionValue(string2, "getString(R.string.all_cancel)");
                // Cancel gets the DELETE_CANCEL constant rather than an instance of this class.
                alertDialogBuilder.negativeButton = new NegativeButton(string2, DialogActions.DELETE_CANCEL);
                break;
            default:
                Checks.checkNotNullParameter(alertDialogBuilder, "$this$build");
                alertDialogBuilder.title = this.fragment.getString(R.string.logout_dialog_title);
                alertDialogBuilder.message = this.fragment.getString(R.string.logout_dialog_msg);
                String string3 = this.fragment.getString(R.string.logout_dialog_confirmation_btn);
                Checks.checkNotNullExpressionValue(string3, "getString(R.string.logout_dialog_confirmation_btn)");
                // Confirming runs a kind-2 action, which reaches the logout branch of
                // onConfirmClicked.
                alertDialogBuilder.positiveButton = new PositiveButton(string3, R.color.secondary_button_color_list, new SettingsDialogAction(this.fragment, 2));
                String string4 = this.fragment.getString(R.string.all_cancel);
                Checks.checkNotNullExpressionValue(string4, "getString(R.string.all_cancel)");
                alertDialogBuilder.negativeButton = new NegativeButton(string4, DialogActions.LOGOUT_CANCEL);
                break;
        }
    }
}
