/*
 * Coroutine body that toggles one playback item in the view model's queuedTracks. It removes the
 * item if an equal one is present, otherwise adds it, then posts whether the queue is non-empty to
 * stateEvents. create copies the captured model and item into a new instance for each launch, and
 * invoke runs that copy's body.
 */
package app.playback;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ToggleSelectionContinuation extends pm.h_2 implements kotlin.jvm.functions.Function2 {
    public final PlaybackItem ticker;
    public final PlaybackViewModel viewModel;

    public ToggleSelectionContinuation(PlaybackViewModel playbackViewModel, PlaybackItem playbackItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = playbackViewModel;
        this.ticker = playbackItem;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ToggleSelectionContinuation(this.viewModel, this.ticker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ToggleSelectionContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n6.i_2.V0(obj);
        ArrayList arrayList = this.viewModel.queuedTracks;
        PlaybackItem playbackItem = this.ticker;
        ArrayList queued = this.viewModel.queuedTracks;
        // Membership uses equals, so an item matches a queued one only while its event, id and
        // multiSelect flag are all equal.
        boolean alreadyQueued = CollectionsKt.contains(arrayList, playbackItem);
        if (alreadyQueued) {
            TypeIntrinsics.asMutableCollection(queued).remove(playbackItem);
        } else {
            Intrinsics.checkNotNullParameter(playbackItem, "<this>");
            // Adding casts to PlaybackContent, so a header passed here throws ClassCastException.
            // The checkbox that triggers this exists only on event rows.
            PlaybackContent playbackContent = (PlaybackContent) playbackItem;
            queued.add(playbackContent);
        }
        // postValue can be called from any thread. Observers see true while at least one item is
        // queued; for example, removing the last item posts false.
        this.viewModel.stateEvents.postValue(Boolean.valueOf(!queued.isEmpty()));
        return Unit.INSTANCE;
    }
}
