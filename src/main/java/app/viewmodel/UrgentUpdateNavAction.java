/*
 * Navigates to the urgent-update screen: apply finds the nav controller from the given view and
 * runs the global urgent-update action. appVersion is only null-checked, and releaseNotes is kept
 * by ReleaseNotesAction.
 */
package app.viewmodel;

import android.view.View;

import com.coughtracker.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.display.Checks;
import androidx.navigation.Navigation;

public final class UrgentUpdateNavAction extends ReleaseNotesAction {
    public UrgentUpdateNavAction(String appVersion, List releaseNotes) {
        super(releaseNotes);
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(releaseNotes, "releaseNotes");
    }

    @Override
    public void apply(View view) {
        r3.a_2 action = new r3.a_2(R.id.action_global_to_urgentUpdateFragment);
        Checks.navigate(Navigation.findNavController(view), action);
    }
}
