package app.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.android.DispatchingInjector;
import app.provider.Provider;
import provider.Injector;
import ui.BaseActivity;

/**
 * Base of the screens: a fragment with its layout, injected when it is attached by the nearest
 * holder of an injector (a parent screen, then the activity, then the application).
 */
public abstract class LayoutFragment extends Fragment {
    /** Injects the child fragments of this screen, when its injector sets it. */
    public DispatchingInjector injectorMap;

    public LayoutFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Context context) {
        findInjector().inject(this);
        super.onAttach(context);
    }

    private Injector findInjector() {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof LayoutFragment && ((LayoutFragment) parent).injectorMap != null) {
                return ((LayoutFragment) parent).injectorMap;
            }
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity && ((BaseActivity) activity).injectorMap != null) {
            return ((BaseActivity) activity).injectorMap;
        }
        return ((Provider<Injector>) requireActivity().getApplication()).provide();
    }
}
