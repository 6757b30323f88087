package portal;

import androidx.navigation.NavDirections;

/** A move out of the user portal: the navigation directions to follow. */
public final class PortalAction {
    public final NavDirections directions;

    public PortalAction(NavDirections directions) {
        this.directions = directions;
    }
}
