// An action-only androidx.navigation.NavDirections; see directions.NavAction.
package directions;

public final class ActionDirections extends directions.NavAction {
    public ActionDirections(int actionId) {
        super(actionId);
    }
}
