/*
 * Navigates by action id alone; getArguments builds a fresh empty Bundle on each call, so the
 * destination receives no arguments.
 */
package routes;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Navigation by an action id, without arguments.
 */
public final class RouteAction implements NavDirections {
    public final int actionId;

    public RouteAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
