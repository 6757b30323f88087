/*
 * Bottom sheet that lists timeRanges through a TimeRangeAdapter created lazily on first use.
 * timeRanges should be set before the view is created, because onViewCreated submits it then. The
 * recycler view is found once and kept in viewCache, and onDestroyView clears the cache so a
 * recreated view is looked up again.
 */
package app.trigger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.NoOpCallback;
import app.collections.EmptyLists;
import app.injection.Paths;
import app.main.AppMultiSourceLambda;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.coughtracker.R;
import home.FragmentTag;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.List;

public final class TriggerTimeSelectingFragment extends BottomSheetDialogFragment {
    public static final FragmentTag DEFAULT_ARGS = new FragmentTag(8, 0);
    public static final String TAG = TriggerTimeSelectingFragment.class.getName();
    public List<TriggerTimeItem> timeRanges = EmptyLists.INSTANCE;
    public Function1 onTimeSelected = NoOpCallback.NO_OP;
    /**
     * The adapter is built on the first getValue from a lambda bound to this fragment, and later
     * views reuse that same adapter.
     */
    public final Lazy adapter = Paths.lazy(new AppMultiSourceLambda(this, 7));
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trigger_time_selecting_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Lazy adapterLazy = this.adapter;
        RecyclerView recyclerView;
        // The view id is the cache key. On a miss the root view is searched, and only a non-null
        // result is stored.
        View retval = (View) this.viewCache.get(R.id.rvAvailableTimeList);
        if (retval == null) {
            View rootView = this.getView();
            if (rootView != null) {
                retval = rootView.findViewById(R.id.rvAvailableTimeList);
                if (retval != null) {
                    viewCache.put(R.id.rvAvailableTimeList, retval);
                } else {
                    retval = null;
                }
            } else {
                retval = null;
            }
        }
        recyclerView = (RecyclerView) retval;
        if (recyclerView != null) {
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the layout from being
            // reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
            recyclerView.setAdapter((TimeRangeAdapter) adapterLazy.getValue());
        }
        ((TimeRangeAdapter) adapterLazy.getValue()).submitList(this.timeRanges);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the bottom sheet theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }
}
