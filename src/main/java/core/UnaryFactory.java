package core;

import app.provider.ValueProvider;
import app.request.TutorialViewModel;
import app.user.UserRepository;
import playlist.TutorialVideosUseCase;

/**
 * One factory class serves the help center's objects built from one binding: kind 13 the
 * tutorial videos use case (from the user repository), kind 17 its view model (from the use case).
 */
public final class UnaryFactory implements ValueProvider {
    public final javax.inject.Provider source;
    public final int kind;

    public UnaryFactory(javax.inject.Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 13:
                return new TutorialVideosUseCase((UserRepository) source.get());
            case 17:
                return new TutorialViewModel((TutorialVideosUseCase) source.get());
            default:
                throw new IllegalArgumentException("No binding of kind " + kind);
        }
    }
}
