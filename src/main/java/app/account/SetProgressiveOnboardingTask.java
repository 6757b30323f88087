/*
 * A coroutine body that stores a caller-supplied map under the progressive_onboarding key of the
 * current user's document in user_sounds. The repository and map are captured at construction.
 * create rebuilds the task on a fresh continuation, and invoke runs it immediately, so every call
 * performs one write.
 */
package app.account;

import java.util.Map;

import store.AppComponents;
import app.result.ResourceSuccess;

public final class SetProgressiveOnboardingTask extends suspension.SuspendBlock implements kotlin.jvm.functions.Function1 {
    public final UserSoundRepository repository;
    public final Map value;

    public SetProgressiveOnboardingTask(UserSoundRepository userSoundRepository, Map map, kotlin.coroutines.Continuation wrapper) {
        super(1, wrapper);
        this.repository = userSoundRepository;
        this.value = map;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation wrapper) {
        return new SetProgressiveOnboardingTask(this.repository, this.value, wrapper);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SetProgressiveOnboardingTask) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(basics.Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        helpers.Paths.throwIfFailure(obj);
        // The whole map is nested as the value of one key rather than spread into top-level
        // fields. set's Task is discarded, so the success result is returned before the write
        // completes.
        this.repository.soundsCollection.document(this.repository.getUserId()).set(maps.MapUtilsKt.hashMapOf(new kotlin.Pair("progressive_onboarding", this.value)), AppComponents.MERGE);
        return new ResourceSuccess(basics.Done.INSTANCE);
    }
}
