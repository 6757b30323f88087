package app.sound;

import android.content.Context;

/**
 * Holds the application context for playing sounds from the tracking service; the service plays
 * none of its own.
 */
public final class SoundPlayer {
    public final Context context;

    public SoundPlayer(final Context context) {
        this.context = context.getApplicationContext();
    }
}
