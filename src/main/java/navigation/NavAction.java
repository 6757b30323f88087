// An action-only androidx.navigation.NavDirections; see directions.NavAction.
package navigation;

public final class NavAction extends directions.NavAction {
    public NavAction(int actionId) {
        super(actionId);
    }
}
