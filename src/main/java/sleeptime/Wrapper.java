package sleeptime;

/** A settings store that the onboarding prompts read and mark their shown-flags in. */
public interface Wrapper {
}
