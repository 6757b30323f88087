package app.audio;

import androidx.lifecycle.LifecycleObserver;

/**
 * Watches the service lifecycles it is bound to while it decides whether recording is silenced.
 */
public interface SilenceHandler extends LifecycleObserver {
}
