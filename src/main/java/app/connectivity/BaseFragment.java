/*
 * Base for screens hosted by one activity. It ties each screen to its host and its injected
 * services. On attach it requires the host to be a progress, rate-dialog and navigation handler,
 * and keeps those references until detach. When the view is created, the subclass's initData runs
 * first, and then the screen starts watching the network flow for as long as the view's lifecycle
 * lasts. Helpers run work in lifecycle scopes, ask for the storage permission, and show dialogs
 * tied to the view. The getters for injected services throw if the service was never set.
 */
package app.connectivity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.listener.single.PermissionListener;

import analytics2.AnalyticsTracker;

import app.alarm.NotificationHelper;

import com.google.firebase.auth.FirebaseUser;

import app.base.LayoutFragment;

import app.core.DispatchAction;

import app.core.AppLazyActionRunner;

import kotlinx.coroutines.CoroutineScope;

import app.display.Checks;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

import app.handler.MainNavigationHandler;

import app.handler.ProgressHandler;

import app.handler.RateDialogHandler;

import app.lifecycle.LifecycleScopes;

import app.logout.LogoutManager;

import app.network.ConnectivityManager2;

import app.network.NetworkMonitor;

import error.ErrorMessageResolver;

import app.session.SessionManager;

import coroutines.CoroutineLauncher;

import home.DialogFactory;

import sleeptime.Preferences;

import dialog.AppAlertDialog;

/**
 * Subclasses provide initViews, which runs whenever the view is destroyed, and initData, which
 * runs first in onViewCreated.
 */
public abstract class BaseFragment extends LayoutFragment {

    /**
     * Set to 0 in the static block below and never changed here.
     */
    public static final int INITIAL_STATE;
    /**
     * The service fields are public and assigned from outside; each stays null until then, and
     * each getter below throws if its field is still null.
     */
    public SessionManager sessionManager;
    public MainNavigationHandler mainNavigation;
    public AnalyticsTracker analyticsHelper;
    public ConnectivityManager2 connectivityManager;
    public ErrorMessageResolver errorsHandler;
    public LogoutManager storageHelper;
    public ProgressHandler progressHandler;
    public Preferences preferences;
    public RateDialogHandler rateDialogHandler;
    public NotificationHelper notificationManager;
    /** The host activity while attached (set in onAttach, cleared in onDetach). */
    public FragmentActivity mainCallbacks;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Passes the int to LayoutFragment unchanged.
     */
    public BaseFragment(int i) {
        super(i);
    }

    /**
     * Returns false both when no user is signed in and when the signed-in user is not anonymous.
     */
    public static boolean isAnonymousUser() {
        FirebaseUser f = FirebaseAuth.getInstance().getCurrentUser();
        boolean isAnonymous = f != null ? f.isAnonymous() : false;
        return isAnonymous;
    }

    public abstract void initViews();

    /**
     * The options of a date-range load; HomeViewModel.loadDateRange takes them and reads none, so
     * there are none.
     */
    public static Object loadOptions() {
        return null;
    }

    /** Called by a screen from its onResume: a screen that is back in front shows no progress left by another. */
    public final void onScreenResumed() {
        // Null whenever the fragment is detached, because onDetach clears it; in that case nothing
        // is hidden.
        ProgressHandler handler = progressHandler;
        if (handler != null) {
            ((com.dradavia.presentation.main.MainActivity) handler).hideProgress();
        }
    }

    /**
     * On API 29 and above the action runs at once and no permission is asked for. Below that,
     * Dexter asks for WRITE_EXTERNAL_STORAGE. The callback is built with kind 0, so the action
     * runs only on grant; a denial is only logged, and a rationale prompt lets the request go on.
     */
    public final void requestStoragePermission(AppLazyActionRunner action) {
        if (Build.VERSION.SDK_INT >= 29) {
            action.invoke();
            return;
        }

        Context context = requireContext();
        DexterBuilder.Permission requestBuilder
                = Dexter.withContext(context);
        DexterBuilder.SinglePermissionListener permissionBuilder
                = requestBuilder.withPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        PermissionListener listener = new PermissionCallback(action, 0);
        DexterBuilder builderWithListener = permissionBuilder.withListener(listener);
        // onSameThread makes Dexter report its result on the thread that made the request, so the
        // action does not move to another thread.
        DexterBuilder permissionRequest = builderWithListener.onSameThread();
        permissionRequest.check();
    }

    /**
     * The coroutine is launched in the fragment's own lifecycle scope, not the view's, so it can
     * outlive the view until the fragment itself is destroyed.
     */
    public final void runInBackground(Function0 block) {
        CoroutineScope scope = LifecycleScopes.scopeOf(this);
        CoroutineLauncher.launch(scope, null, 0, new ConnectivityCheckCoroutine(this, block, null), 3);
    }

    /**
     * Throws if the tracker was never assigned, instead of returning null.
     */
    public final AnalyticsTracker getAnalyticsHelper() {
        AnalyticsTracker analyticsTracker = analyticsHelper;
        if (analyticsTracker == null) {
            Checks.throwUninitializedPropertyAccessException("analyticsHelper");
            throw null;
        }

        return analyticsTracker;
    }

    public final ErrorMessageResolver getErrorsHandler() {
        ErrorMessageResolver errorMessageResolver = errorsHandler;
        if (errorMessageResolver == null) {
            Checks.throwUninitializedPropertyAccessException("errorsHandler");
            throw null;
        }

        return errorMessageResolver;
    }

    /**
     * The three host interfaces are checked in a fixed order: ProgressHandler, then
     * RateDialogHandler, then MainNavigationHandler. The first one that is missing throws, so a
     * host missing two of them reports only the earlier one.
     */
    @Override
    public void onAttach(Context context) {
        Checks.checkNotNullParameter(context, "context");
        super.onAttach(context);

        if ((getActivity() instanceof ProgressHandler)) {
            if ((getActivity() instanceof RateDialogHandler)) {
                if ((getActivity() instanceof MainNavigationHandler)) {
                    FragmentActivity activity = getActivity();
                    MainNavigationHandler mainNavigation2 = null;
                    // The checks above have passed, so every cast here succeeds; the null branches
                    // are never taken in this method.
                    progressHandler = (activity instanceof ProgressHandler) ? (ProgressHandler) activity : null;
                    FragmentActivity activity2 = getActivity();
                    rateDialogHandler = (activity2 instanceof RateDialogHandler) ? (RateDialogHandler) activity2 : null;
                    FragmentActivity activity3 = getActivity();
                    if ((activity3 instanceof MainNavigationHandler)) {
                        mainNavigation2 = (MainNavigationHandler) activity3;
                    }
                    mainNavigation = mainNavigation2;
                    mainCallbacks = getActivity();

                } else {
                    throw new IllegalStateException("Activity must implement MainNavigationActivity");
                }
            } else {
                throw new IllegalStateException("Activity must implement RateDialogHandler");
            }
        } else {
            throw new IllegalStateException("Activity must implement ProgressHandler");
        }
    }

    @Override
    public void onDestroyView() {
        // initViews is called after super has torn down the view, each time the view is destroyed,
        // including when the fragment moves to the back stack.
        super.onDestroyView();
        initViews();
    }

    @Override
    public void onDetach() {
        // The host references are dropped before super.onDetach, so code that runs after detach
        // finds null handlers rather than a stale activity.
        progressHandler = null;
        rateDialogHandler = null;
        mainNavigation = null;
        mainCallbacks = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initData runs before the network watch is set up. If connectivityManager was never
        // injected, initData has already run when the getter-style check below throws.
        Checks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        ConnectivityManager2 connectivityManager2 = connectivityManager;
        if (connectivityManager2 == null) {
            Checks.throwUninitializedPropertyAccessException("connectivityManager");
            throw null;
        }

        // Assumes the injected ConnectivityManager2 is also a NetworkMonitor; the flow is handed
        // to the observer together with the view lifecycle owner and STARTED.
        Flow connectionState = ((NetworkMonitor) connectivityManager2).getNetworkFlow();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Checks.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        Lifecycle.State state = Lifecycle.State.STARTED;
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(viewLifecycleOwner), null, 0,
                new ConnectivityObserverCoroutine(connectionState, viewLifecycleOwner, state, null, this), 3);
    }

    public final NotificationHelper getNotificationManager() {
        NotificationHelper notificationHelper = notificationManager;
        if (notificationHelper == null) {
            Checks.throwUninitializedPropertyAccessException("notificationManager");
            throw null;
        }
        return notificationHelper;
    }

    /**
     * Throws when preferences was never assigned; the property name reported in the exception is
     * "sp".
     */
    public final Preferences getPreferences() {
        Preferences preferences2 = preferences;
        if (preferences2 == null) {
            Checks.throwUninitializedPropertyAccessException("sp");
            throw null;
        }

        return preferences2;
    }

    public abstract void initData(Bundle bundle);

    /**
     * The block is wrapped in a DispatchAction that also holds this fragment, and that action is
     * given to the dialog. Must be called while the view exists: requireContext throws when the
     * fragment is not attached, and getViewLifecycleOwner throws when there is no view.
     */
    public final void showOnLifecycle(Function0 block) {
        AppAlertDialog alertDialog = DialogFactory.create(new DispatchAction(27, this, block));
        Context context = requireContext();
        Checks.checkNotNullExpressionValue(context, "requireContext()");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Checks.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        alertDialog.show(context, viewLifecycleOwner);
    }
}
