/*
 * A coroutine body that writes the background-tracking flag into the current user's document in
 * the user_sounds collection. The repository and the flag are captured at construction. create
 * copies them onto a new continuation, and invoke runs that copy immediately with Done as the
 * resume value.
 */
package app.account;

import store.AppComponents;
import app.result.ResourceSuccess;

public final class SetBackgroundTrackingTask extends suspension.SuspendBlock implements kotlin.jvm.functions.Function1 {
    public final boolean $enabled;
    public final UserSoundRepository repository;

    public SetBackgroundTrackingTask(UserSoundRepository userSoundRepository, kotlin.coroutines.Continuation wrapper, boolean enabled) {
        super(1, wrapper);
        this.$enabled = enabled;
        this.repository = userSoundRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation wrapper) {
        return new SetBackgroundTrackingTask(this.repository, wrapper, this.$enabled);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SetBackgroundTrackingTask) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(basics.Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        helpers.Paths.throwIfFailure(obj);
        // The document is keyed by getUserId(), and a one-key map is passed with the MERGE set
        // options. The Task that set returns is not awaited, so the success result only means the
        // write was issued.
        this.repository.soundsCollection.document(this.repository.getUserId()).set(maps.MapUtilsKt.hashMapOf(new kotlin.Pair("background_tracking_enabled", Boolean.valueOf(this.$enabled))), AppComponents.MERGE);
        return new ResourceSuccess(basics.Done.INSTANCE);
    }
}
