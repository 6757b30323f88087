/*
 * ViewModel that keeps the injected TutorialVideosUseCase after a null check and creates a fresh
 * ObserverAwareLiveData, stored as videoSource, once per instance at construction.
 */
package app.request;

import androidx.lifecycle.ViewModel;

import app.display.Checks;
import app.livedata.ObserverAwareLiveData;

import playlist.TutorialVideosUseCase;

public final class TutorialViewModel extends ViewModel {
    public final TutorialVideosUseCase loadTutorialVideosUseCase;
    public final ObserverAwareLiveData videoSource;
    
    
    public TutorialViewModel(TutorialVideosUseCase loadTutorialVideosUseCase) {
        Checks.checkNotNullParameter(loadTutorialVideosUseCase, "loadTutorialVideosUseCase");
        this.loadTutorialVideosUseCase = loadTutorialVideosUseCase;
        ObserverAwareLiveData liveData = new ObserverAwareLiveData();
        this.videoSource = liveData;
    }
}
