/*
 * Handles the two clicks on the urgent-update screen, with the path chosen by kind. Kind 0
 * navigates through the fragment's nav controller using the global action to the home fragment.
 * Any other value passes the fragment's context to n6.i_2.v0.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import com.coughtracker.R;
import com.dradavia.presentation.main.appupdate.UrgentUpdateFragment;
import kotlin.jvm.internal.Intrinsics;
import app.display.Checks;
import androidx.navigation.fragment.NavHostFragment;

public final class UrgentUpdateClickListener implements View.OnClickListener {
    public final int kind;
    public final UrgentUpdateFragment owner;

    public UrgentUpdateClickListener(final UrgentUpdateFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View clicked) {
        r3.a_2 action;
        switch(kind) {
            case 0:
                int DEFAULT_ZERO = UrgentUpdateFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                action = new r3.a_2(R.id.action_global_to_homeFragment);
                Checks.navigate(NavHostFragment.findNavController(owner), action);
                return;
            default:
                DEFAULT_ZERO = UrgentUpdateFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Context context = owner.getContext();
                // Fragment.getContext returns null when the fragment is not attached to a host,
                // and in that case the click does nothing.
                if(context != null) {
                    n6.i_2.v0(context);
                }
        }
    }
}
