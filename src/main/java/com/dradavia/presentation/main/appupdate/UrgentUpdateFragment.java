/*
 * Shows the urgent-update screen, hands its close and update buttons to UrgentUpdateClickListener,
 * and decides whether the close button is offered. The ConnectivityUpdateWatcher view model is
 * created lazily on its first getValue call and supplies the preferences holder that both
 * lifecycle methods use. onStart writes a shown flag together with a build number. initData reads
 * them back: it first drops the flag when the stored number differs, then hides the close button
 * if the flag is still set. Views are looked up through a per-id cache that is emptied when the
 * view hierarchy is destroyed.
 */
package com.dradavia.presentation.main.appupdate;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.s1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.coughtracker.R;

import app.connectivity.BaseFragment;

import app.display.Checks;

import kotlin.Lazy;

import factory.ViewModelFactoryProducer;

import app.viewmodel.UrgentUpdateClickListener;
import app.viewmodel.ViewModelExtrasProvider;
import app.viewmodel.ViewModelStoreProvider;

import app.update2.ConnectivityUpdateWatcher;

import util.Paths;

import app.preferences.AppUpdatePreferences;

import app.compose.TypeUtils;

import core.ResourcesProvider;

import reflection.AuthStateListener;

import java.util.LinkedHashMap;

/**
 * Представляет собой диалоговое окно критического обновления. {@link ConnectivityUpdateWatcher} - его вью
 * моделька
 */
public final class UrgentUpdateFragment extends BaseFragment {

    public static final int DEFAULT_ZERO;

    static {
        DEFAULT_ZERO = 0;
    }

    @NonNull
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public ViewModelProvider.Factory viewModelFactory;

    public final ViewModelLazy viewModel;

    public UrgentUpdateFragment() {
        super(R.layout.fragment_urgent_update);

        ViewModelFactoryProducer vmFactoryProducer = new ViewModelFactoryProducer(this, 1);

        s1_2 vmStore = new s1_2(this, 1);
        Lazy ownerProducer = Paths.createLazy(3, new ResourcesProvider(vmStore, 5));
        ViewModelStoreProvider ownerVal = new ViewModelStoreProvider(ownerProducer, 0);
        ViewModelExtrasProvider vmStoreProducer = new ViewModelExtrasProvider(ownerProducer, 0);
        // The returned ViewModelLazy resolves the ConnectivityUpdateWatcher on its first getValue
        // call, using the store and extras providers that share ownerProducer.
        this.viewModel = TypeUtils.createViewModelLazy(this, AuthStateListener.kotlinClass(ConnectivityUpdateWatcher.class),
                ownerVal,
                vmStoreProducer,
                vmFactoryProducer);

    }


    @Override
    public final void initViews() {
        viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops the references to the old views, so a recreated
        // view is looked up afresh.
        initViews();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Remember that the dialog has been shown for this build
        SharedPreferences sharedPreferences = ((AppUpdatePreferences) ((ConnectivityUpdateWatcher) this.viewModel.getValue()).appUpdatePrefs).getPrefs();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SP_KEY_URGENT_UPDATE_DIALOG_SHOWN", true);
        // The stored number is the same constant that initData compares against, so after this
        // write the shown flag passes initData's check and survives.
        editor.putInt("SP_KEY_URGENT_UPDATE_DIALOG_SHOWN_BUILD_VERSION", 170747996);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a later read in initData already sees both values.
        editor.apply();
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {

        final View btnClose = findCachedView(R.id.btnFragmentUrgentUpdateClose);
        // The close button gets listener index 0 and the update button gets index 1, and both
        // listeners receive this fragment.
        btnClose.setOnClickListener(new UrgentUpdateClickListener(this, 0));

        final View mbUpdate = findCachedView(R.id.btnFragmentUrgentUpdateUpdate);
        mbUpdate.setOnClickListener(new UrgentUpdateClickListener(this, 1));


        View view = this.findCachedView(R.id.btnFragmentUrgentUpdateClose);
        Checks.checkNotNullExpressionValue(view, "btnFragmentUrgentUpdateClose");
        AppUpdatePreferences appUpdatePrefs = (AppUpdatePreferences) ((ConnectivityUpdateWatcher) this.viewModel.getValue()).appUpdatePrefs;
        // A flag stored by another build no longer counts as shown
        if (!(appUpdatePrefs.getPrefs().getInt("SP_KEY_URGENT_UPDATE_DIALOG_SHOWN_BUILD_VERSION", 170747996) == 170747996)) {
            // A missing number key reads back as the same constant through the getInt default, so
            // the check passes and the flag is left alone. For example, any other stored number
            // reaches this branch, the flag is removed, and the close button stays visible below.
            SharedPreferences sharedPreferences = appUpdatePrefs.getPrefs();
            Checks.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Checks.checkNotNullExpressionValue(editor, "editor");
            editor.remove("SP_KEY_URGENT_UPDATE_DIALOG_SHOWN");
            editor.apply();
        }

        // Once the dialog has been shown, it can no longer be closed
        int visibility;
        if (appUpdatePrefs.getPrefs().getBoolean("SP_KEY_URGENT_UPDATE_DIALOG_SHOWN", false)) {
            // 8 is View.GONE, so the close button takes no space and cannot be pressed, which
            // leaves only the update button.
            visibility = 8;
        } else {
            // 0 is View.VISIBLE, used whenever the flag is absent, including right after it is
            // removed above.
            visibility = 0;
        }

        view.setVisibility(visibility);

    }

    /**
     * Returns the cached view for viewId, or searches the fragment's current root view and caches
     * a hit. It returns null when there is no view yet or no child has that id; such misses are
     * not cached, so a later call tries again.
     */
    @Nullable
    public final View findCachedView(int viewId) {

        Integer key = (viewId);
        View view = (View) this.viewCache.get(key);
        if (view == null) {
            View viewGroup = this.getView();
            if(viewGroup != null) {
                view = viewGroup.findViewById(viewId);
                if (view != null) {
                    this.viewCache.put(key, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }

}
