/*
 * Bridges MediaPlayer preparation to a coroutine: when the player reports it is prepared, the
 * stored continuation is resumed with the player captured at construction, not the callback
 * argument.
 */
package app.ui.support;

import android.media.MediaPlayer;

import kotlin.coroutines.Continuation;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Continuation continuation;
    public final MediaPlayer player;

    public MediaPreparedListener(MediaPlayer mediaPlayer, Continuation safeContinuation) {
        this.continuation = safeContinuation;
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.continuation.resumeWith(this.player);
    }
}
