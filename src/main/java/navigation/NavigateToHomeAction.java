// An action-only androidx.navigation.NavDirections; see directions.NavAction.
package navigation;

public final class NavigateToHomeAction extends directions.NavAction {
    public NavigateToHomeAction(int actionId) {
        super(actionId);
    }
}
