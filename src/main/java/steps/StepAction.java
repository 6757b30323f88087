package steps;

/**
 * A first-run dialog the user has dealt with: the key of its flag in the user document's
 * user_prompts and the preference that mirrors it.
 */
public abstract class StepAction {
    public final String promptKey;
    public final String preferenceKey;

    public StepAction(String promptKey, String preferenceKey) {
        this.promptKey = promptKey;
        this.preferenceKey = preferenceKey;
    }
}
