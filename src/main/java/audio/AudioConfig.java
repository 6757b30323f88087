package audio;

import audiorecord.AudioParams;

/**
 * The capture settings the tracking service records with.
 */
public final class AudioConfig {
    public final AudioParams params = new AudioParams();
}
