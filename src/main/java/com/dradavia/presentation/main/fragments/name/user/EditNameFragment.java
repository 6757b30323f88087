/*
 * Runs a name-editing screen on a UserSessionViewModel that is built lazily the first time
 * getValue() is called. setupViews connects the screen to the view model's currentUser and
 * eventQueue through two EditNameObserver instances. isValidName compares input against
 * currentUser, and submitName passes a SubmitNameAction to the view model's scope. Views are found
 * by id through a cache that onDestroyView empties, so no cached view outlives the layout it came
 * from.
 */
package com.dradavia.presentation.main.fragments.name.user;

import android.view.View;

import androidx.fragment.app.s1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.compose.TypeUtils;
import app.display.Checks;
import ui.editname.EditNameFragment2;
import kotlin.Lazy;
import k6.j_2;
import app.main.AppMultiSourceLambda;
import app.ui.editname.EditNameObserver;
import core.ResourcesProvider;
import session.SubmitNameAction;
import app.session.UserSessionViewModel;
import net.renvanix.ViewModelScopeKt;
import utils.Paths;
import app.viewmodel.ViewModelExtrasProvider;
import app.viewmodel.ViewModelStoreProvider;

import java.util.LinkedHashMap;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Reflection;

public final class EditNameFragment extends EditNameFragment2 {
    public static final int INITIAL_VALUE = 0;
    /**
     * Maps a view id to the View found for it; it only holds entries while the current view is
     * alive.
     */
    public final LinkedHashMap viewCache2 = new LinkedHashMap();
    public final ViewModelLazy viewModel3;
    public ViewModelProvider.Factory viewModelFactory;

    public EditNameFragment() {
        // The same lazy m is handed to both ViewModelStoreProvider and ViewModelExtrasProvider, so
        // both draw on one value built from ownerProducer on first use.
        AppMultiSourceLambda factoryProducer = new AppMultiSourceLambda(this, 9);
        s1_2 ownerProducer = new s1_2(this, 8);
        Lazy m = Paths.lazy(3, new ResourcesProvider(ownerProducer, 14));
        this.viewModel3 = TypeUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserSessionViewModel.class), new ViewModelStoreProvider(m, 9), new ViewModelExtrasProvider(m, 9), (kotlin.jvm.functions.Function0) factoryProducer);
    }

    @Override
    public final void initViews() {
        this.viewCache2.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        initViews();
    }

    @Override
    public final View findView(int i) {
        // A cache hit returns at once. On a miss it searches the current view and stores only
        // non-null results, so an absent id is searched again on every call. It returns null
        // before the view exists and after it is destroyed.
        LinkedHashMap linkedHashMap = this.viewCache2;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            view = view2 == null ? null : view2.findViewById(i);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    @Override
    public final void setupTitle() {
    }

    @Override
    public final void setupViews() {
        // Both observe calls use getViewLifecycleOwner(), which throws when there is no view, so
        // this must run between view creation and destruction. currentUser goes to observer mode 0
        // and eventQueue to mode 1.
        ViewModelLazy viewModelLazy = this.viewModel3;
        ((UserSessionViewModel) viewModelLazy.getValue()).currentUser.observe(getViewLifecycleOwner(), new EditNameObserver(this, 0));
        ((UserSessionViewModel) viewModelLazy.getValue()).eventQueue.observe(getViewLifecycleOwner(), new EditNameObserver(this, 1));
    }

    @Override
    public final boolean isValidName(String str) {
        // True exactly when the given name differs from the view model's current user value.
        return !Checks.areEqual(str, ((UserSessionViewModel) this.viewModel3.getValue()).currentUser.getValue());
    }

    @Override
    public final void submitName(String str) {
        UserSessionViewModel userSessionViewModel = (UserSessionViewModel) this.viewModel3.getValue();
        // Builds a SubmitNameAction holding this view model and the entered name, and passes it
        // along with the view model's scope and the default dispatcher.
        j_2.L(ViewModelScopeKt.viewModelScope(userSessionViewModel), Dispatchers.getDefault(), 0, new SubmitNameAction(userSessionViewModel, str, null), 2);
    }
}
