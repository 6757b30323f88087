/*
 * Fragment for the anonymous home screen that styles a top shadow view and wires its sign-in and
 * today buttons to HomeAnonymousClickListener. Views are looked up by id through findCachedView
 * and kept in viewCache until the view is destroyed, when initViews clears them. onAttach stores
 * the parent fragment as parentListener if it is a MigrationApi and onDetach drops it, so click
 * handlers see null outside that window.
 */
package home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import com.coughtracker.R;

import app.display.Checks;
import app.connectivity.BaseFragment;
import migration.Inset;

import compat.ContextColorUtils;

import java.util.LinkedHashMap;

public final class HomeAnonymousFragment extends BaseFragment {
    public static final Inset DEFAULT_INSET = new Inset(27, 0);
    public static final String TAG = HomeAnonymousFragment.class.getName();
    public MigrationApi parentListener;
    /**
     * Maps resource id to View; its entries belong to the current view hierarchy and must be
     * cleared when that hierarchy is destroyed.
     */
    public final LinkedHashMap viewCache;

    public HomeAnonymousFragment() {
        super(R.layout.home_anonymous_fragment);
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void initViews() {
        // Called from onDestroyView so views from a destroyed layout are never returned by
        // findCachedView afterwards.
        this.viewCache.clear();
    }

    @Override
    public final void onAttach(Context context) {
        Checks.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // No parent, or a parent that is not a MigrationApi, leaves parentListener null.
        this.parentListener = parentFragment instanceof MigrationApi ? (MigrationApi) parentFragment : null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        initViews();
    }

    @Override
    public final void onDetach() {
        // Cleared before super.onDetach so click handlers no longer reach the parent once the
        // fragment has detached.
        this.parentListener = null;
        super.onDetach();
    }

    @Override
    public final void initData(Bundle bundle) {
        // Builds a MaterialShapeDrawable with every corner rounded by md_half_dimen, a transparent
        // fill (color 0), an elevation of md_quarter_dimen and a resolutionBlue stroke of
        // divider_size width, and sets it as the shadow view's background.
        View view = findCachedView(R.id.viewHomeAnonymousFragmentTopShadow);
        if (view != null) {
            ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
            float dimension = getResources().getDimension(R.dimen.md_half_dimen);
            builder.setAllCornerSizes(new AbsoluteCornerSize(dimension));
            ShapeAppearanceModel build = builder.build();
            MaterialShapeDrawable drawable = new MaterialShapeDrawable(build);
            drawable.setFillColor(ColorStateList.valueOf(0));
            drawable.setElevation(getResources().getDimension(R.dimen.md_quarter_dimen));
            float dimension2 = getResources().getDimension(R.dimen.divider_size);
            Context contextRequireContext = requireContext();
            Checks.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
            drawable.setStroke(dimension2, ContextColorUtils.getColor(contextRequireContext, R.color.resolutionBlue));
            view.setBackground(drawable);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.tvAnonymousSignBtn);
        if (appCompatTextView != null) {
            // Action ids 0 and 1 choose the sign-in branch and the date-switcher branch of
            // HomeAnonymousClickListener.
            appCompatTextView.setOnClickListener(new HomeAnonymousClickListener(this, 0));
        }
        TextView textView = (TextView) findCachedView(R.id.tvAnonymousTodayBtn);
        if (textView != null) {
            textView.setOnClickListener(new HomeAnonymousClickListener(this, 1));
        }
    }

    /**
     * We check if the view is already loaded, and if not, we try to find it;
     */
    public final View findCachedView(int resId) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(resId);
        // A miss searches the current root view; only non-null results are cached, so an id that
        // is absent is searched again on each call, and null is returned while there is no view.
        if (view == null) {
            View view2 = getView();
            view = null;
            if (view2 != null && (view = view2.findViewById(resId)) != null) {
                linkedHashMap.put(resId, view);
            }
        }
        return view;
    }
}
