/*
 * Mutes or unmutes the device microphone through the system AudioManager and logs both the
 * requested state and the state read back afterwards. The AudioManager is not fetched in the
 * constructor; it is first obtained on the first mute call.
 */
package audio2;

import android.content.Context;
import android.media.AudioManager;

import app.main.AppMultiSourceLambda;

import kotlin.Lazy;

import logging.DebugLog;

import n6.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class AudioMuteController {

    public static final String TAG = AudioMuteController.class.getName();

    public final Context context;
    /**
     * Held as a kotlin Lazy, so each getValue after the first returns the same instance.
     */
    public final Lazy audioManager;

    public AudioMuteController(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        audioManager = i_2.n0(new AppMultiSourceLambda(this, 12));

    }

    public final void setMicrophoneMute2(boolean mute) {

        ((AudioManager) audioManager.getValue()).setMicrophoneMute(mute);

        // Logs the requested state and the state reported back by the AudioManager
        DebugLog.log(TAG, "isMicrophoneMute= " + mute, true);
        DebugLog.log(TAG, "audioManager.isMicrophoneMute= " + ((AudioManager) audioManager.getValue()).isMicrophoneMute(), true);

    }

}
