/*
 * Keeps the recording controller and preferences passed to its constructor as public final fields.
 * The Intrinsics checks require every argument to be non-null, the user repository included, and
 * throw before any field is assigned.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import app.recording.RecordingController;

import sleeptime.Preferences;

import app.user.UserRepository;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingViewModel extends ViewModel {
    public final RecordingController recordingServiceRunner;
    public final Preferences sharedPreferences;

    public RecordingViewModel(UserRepository userRepository, RecordingController recordingServiceRunner, Preferences sp) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(recordingServiceRunner, "recordingServiceRunner");
        Intrinsics.checkNotNullParameter(sp, "sp");
        this.recordingServiceRunner = recordingServiceRunner;
        this.sharedPreferences = sp;
    }
}
