// An action-only androidx.navigation.NavDirections; see directions.NavAction.
package directions;

public final class RecordingSettingsAction extends directions.NavAction {
    public RecordingSettingsAction(int actionId) {
        super(actionId);
    }
}
