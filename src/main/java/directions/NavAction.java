// An action-only androidx.navigation.NavDirections (as ActionOnlyNavDirections): the action id, no arguments.
package directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public class NavAction implements NavDirections {
    public final int actionId;
    public final Bundle arguments = new Bundle();

    public NavAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
