/*
 * Carries the suspended state of PlaybackViewModel.loadItems between suspension points: the saved
 * model, two lists kept across the pause, the resumed value and the label.
 */
package app.playback;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackLoadContinuation extends ContinuationImpl {
    public PlaybackViewModel savedViewModel;
    public List items;
    public List selected;
    public Object result;
    public int label;
    public final PlaybackViewModel viewModel;

    public PlaybackLoadContinuation(PlaybackViewModel playbackViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        viewModel = playbackViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resumption sets the label's sign bit, as the coroutine convention requires, and calls
        // loadItems again with null for its two other arguments and this frame as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return PlaybackViewModel.loadItems(viewModel, null, null, this);
    }
}
