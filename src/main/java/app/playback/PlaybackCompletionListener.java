/*
 * Resets playback state when the media player finishes. It clears isPlaying on the current track,
 * publishes a list built from currentIndex to trackEvents, logs the completion and unmutes the
 * microphone through the view model.
 */
package app.playback;

import android.media.MediaPlayer;

import app.dashboard.HomeViewModel;

import java.util.List;

import logging.DebugLog;

import model.EventModel;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlaybackViewModel viewModel;

    public PlaybackCompletionListener(PlaybackViewModel playbackViewModel) {
        viewModel = playbackViewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlaybackViewModel playbackViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(playbackViewModel, "this$0");
        // A null track skips only the flag reset; publishing the list, logging and unmuting still
        // run.
        EventModel track = playbackViewModel.getTrack(playbackViewModel.currentIndex);
        if (track != null) {
            track.isPlaying = false;
        }
        List tracks = n6.i_2.o0(playbackViewModel.currentIndex);
        playbackViewModel.trackEvents.setValue(tracks);
        DebugLog.log(HomeViewModel.Companion.getTAG(), "mediaPlayer setOnCompletionListener", false);
        playbackViewModel.setMicMuted(false);
    }
}
