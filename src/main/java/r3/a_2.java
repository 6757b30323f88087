// An action-only androidx.navigation.NavDirections; see directions.NavAction.
package r3;

public final class a_2 extends directions.NavAction {
    public a_2(int actionId) {
        super(actionId);
    }
}
