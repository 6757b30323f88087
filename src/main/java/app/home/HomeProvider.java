/*
 * Supplies objects and actions for HomeFragment through one no-argument function, and its code
 * picks the result. Codes 0, 1 and 3 create the tab listener and the two trigger adapters, each
 * adapter wired to fragment callbacks. Codes 2 and 4 run an action and return Unit. Any other code
 * returns the fragment's view model factory.
 */
package app.home;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.display.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.preferences.SyncPreferences;
import app.trigger.ExpandableTriggerAdapter;
import app.trigger.TriggerSelectionAdapter;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

public final class HomeProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final int code;
    public final HomeFragment fragment;

    public HomeProvider(HomeFragment fragment, int code) {
        super(0);
        this.code = code;
        this.fragment = fragment;
    }

    /**
     * Code 2 clears the search box. Every other code, which from invoke means only code 4, turns
     * off the bedtime flag, enables the experimental setting and starts recording.
     */
    public final void runAction() {
        switch (code) {
            case 2:
                {
                    TextView text = (EditText) fragment.findCachedView(R.id.etSearchTriggers);
                    if (text != null) {
                        text.setText("");
                    }
                    return;
                }
            default:
                {
                    // The bedtime flag is written with apply, so it is saved in the background;
                    // recording starts without waiting for that write.
                    SharedPreferences preferences = ((SyncPreferences) fragment.getPreferences()).getPrefs();
                    Checks.checkNotNullExpressionValue(preferences, "sharedPreferences");
                    SharedPreferences.Editor editor = preferences.edit();
                    Checks.checkNotNullExpressionValue(editor, "editor");
                    editor.putBoolean("key_sp_bed_time_enabled", false);
                    editor.apply();
                    ((SyncPreferences) fragment.getPreferences()).setExperimentalEnabled(true);
                    fragment.getHomeViewModel().getRecordingServiceRunner().startRecording();
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (code) {
            case 0:
                return new HomeTabListener(fragment);
            case 1:
                // This adapter's callbacks use code 0 and the selection adapter below uses code 1,
                // which keeps the two adapters' callbacks distinguishable.
                return new ExpandableTriggerAdapter(new HomeFragmentCallback(fragment, 0), new HomeFragmentHandler(fragment, 0));
            case 2:
                runAction();
                return unit;
            case 3:
                return new TriggerSelectionAdapter(new HomeFragmentCallback(fragment, 1), new HomeFragmentHandler(fragment, 1));
            case 4:
                runAction();
                return unit;
            default:
                {
                    ViewModelProvider.Factory factory = fragment.getViewModelFactory();
                    // A missing factory is reported through throwUninitialized and is never
                    // returned as null.
                    if (factory == null) {
                        Checks.throwUninitialized("factory");
                        throw null;
                    }
                    return factory;
                }
        }
    }
}
