// An action-only androidx.navigation.NavDirections; see directions.NavAction.
package navigation;

public final class NavDirection extends directions.NavAction {
    public NavDirection(int actionId) {
        super(actionId);
    }
}
