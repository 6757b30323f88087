/*
 * Routes one callback type to many unrelated jobs. The int classId picks a switch branch, and
 * target is cast to whatever that branch needs. invoke is the entry point: case 6 goes through
 * onItemClick, while cases 17, 18 and every id without its own case go through onError, and both
 * of those switch on classId again. A branch returns either the shared unit value or a computed
 * Boolean, String or looked-up value. A target of the wrong type for a classId fails with a
 * ClassCastException only when that branch runs.
 */
package home;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.coughtracker.R;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;
import com.dradavia.util.record.silence.SilenceManager;
import com.dradavia.util.service.cough.CoughTrackingService;

import app.dashboard.HomeViewModel;

import lists.DiffListAdapter;

import navigation.EmptyAction;

import app.recording.ErrorState;
import app.recording.TimedState;

import status.RecordingStatus;

import app.trigger.TriggerListAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shared one-argument callback whose behaviour is selected by {@code classId}.
 */
public final class DispatchLambda extends runtime.BaseLambda implements functions.Callback1 {
    /**
     * Fixed at construction, and every call to invoke, onItemClick or onError branches on it, so
     * one instance does a single job for its whole life.
     */
    public final int classId;
    public final Object target;

    public DispatchLambda(Object target, int classId) {
        super(1);
        this.classId = classId;
        this.target = target;
    }

    /**
     * From invoke only classId 6 reaches here, and it takes the default branch, which passes the
     * SelectionAdapter item at position to onItemSelected. The PickerAdapter branch, for classId
     * 5, instead forwards the value of the picker item at position.
     */
    public final void onItemClick(int position) {
        switch (this.classId) {
            case 5:
                ((picker.PickerAdapter) this.target).onItemClick.invoke(((pickeritem.PickerItem) ((picker.PickerAdapter) this.target).state.items.get(position)).value);
                return;
            default:
                selection.SelectionAdapter selectionAdapter = (selection.SelectionAdapter) this.target;
                // While clickDisabled is set, the click is dropped without reading the item or
                // notifying the listener.
                if (!selectionAdapter.clickDisabled) {
                    Object item = selectionAdapter.items.get(position);
                    selectionAdapter.onItemSelected.invoke(item);
                }
                return;
        }
    }

    /**
     * The Throwable is never inspected; it only triggers resuming, completing or cancelling the
     * target. Any id other than 17 or 18 ends here by cancelling a CancellationTokenSource.
     */
    public final void onError(Throwable th) {
        switch (this.classId) {
            case 17:
                ((coroutine.Resumer) this.target).resumeWith(base.UnitValue.INSTANCE);
                return;
            case 18:
                ((completion.CompletionTarget) this.target).complete();
                return;
            default:
                ((CancellationTokenSource) this.target).cancel();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by every branch that has no value of its own to report.
        base.UnitValue unit = base.UnitValue.INSTANCE;
        boolean z = true;
        switch (this.classId) {
            case 1:
                List list = (List) obj;
                app.cough.ui.TriggersFragment triggersFragment = (app.cough.ui.TriggersFragment) this.target;
                int defaultIndex = app.cough.ui.TriggersFragment.DEFAULT_INDEX;
                DiffListAdapter listAdapter = (TriggerListAdapter) triggersFragment.adapter.getValue();
                // Hands the new list to the trigger adapter's differ, along with a
                // DispatchRunnable bound to the same fragment.
                listAdapter.differ.submit(list, new tasks.DispatchRunnable(triggersFragment, 14));
                return unit;
            case 6:
                onItemClick(((Number) obj).intValue());
                return unit;
            case 10:
                typecheck.TypeChecks.castCheck(obj);
                app.display.Checks.checkNotNullParameter(null, "it");
                throw null;
            case 11:
                // Answers whether obj's runtime class is exactly state.StateValue, so subclasses
                // and null both give false. For example, a StateValue instance yields Boolean.TRUE
                // and null yields FALSE.
                if (obj != null) {
                    Class objClass = obj.getClass();
                    ((support.ClassFilter) this.target).getClass();
                    if (!app.display.Checks.areEqual(objClass, state.StateValue.class)) {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 12:
                ((suspension.ResultCallback) this.target).resumeWith(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unit;
            case 13:
                // An element that is the collection itself is shown as "(this Collection)" rather
                // than through String.valueOf, which would render the whole collection again
                // inside its own text.
                return obj == ((collections.CollectionBase) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 14:
                Map.Entry entry = (Map.Entry) obj;
                app.display.Checks.checkNotNullParameter(entry, "it");
                collections.MapBase map = (collections.MapBase) this.target;
                map.getClass();
                // Builds "key=value", replacing either side with "(this Map)" when it is the map
                // itself. For example, key "a" mapped to the map gives "a=(this Map)", and key 1
                // mapped to "x" gives "1=x".
                StringBuilder sb2 = new StringBuilder();
                Object key = entry.getKey();
                if (key == map) {
                    key = "(this Map)";
                }
                sb2.append(key);
                sb2.append('=');
                Object value2 = entry.getValue();
                sb2.append(value2 != map ? value2 : "(this Map)");
                return sb2.toString();
            case 15:
                // obj must be a Number, and its int value is the index passed to valueAt.
                return ((text.IndexedLookup) this.target).valueAt(((Number) obj).intValue());
            case 16:
                ranges.IndexRange range = (ranges.IndexRange) obj;
                app.display.Checks.checkNotNullParameter(range, "it");
                // Returns the part of the target character sequence that the range covers.
                return text.Strings.substring((CharSequence) this.target, range);
            // Cases 17, 18 and default all defer to onError, which repeats the classId switch to
            // choose between resume, complete and cancel.
            case 17:
                onError((Throwable) obj);
                return unit;
            case 18:
                onError((Throwable) obj);
                return unit;
            default:
                onError((Throwable) obj);
                return unit;
        }
    }
}
