package app.belvavex;

/**
 * The remote source of the trigger catalogue (SoundTriggerRepository); its users call the
 * implementing class.
 */
public interface TriggerRepository {
}
