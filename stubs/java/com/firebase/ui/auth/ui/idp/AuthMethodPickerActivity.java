// Stand-in for FirebaseUI's provider picker screen (FirebaseUI isn't on the build): only the members
// the app's merged click listener (app.playback.PlaybackClickListener, provider branch) reads.
// Nothing starts it here; sign-in goes through the KickoffActivity stand-in.
package com.firebase.ui.auth.ui.idp;

import android.app.Activity;

public class AuthMethodPickerActivity extends Activity {
    public static int x;

    private final FlowParameters flowParameters = new FlowParameters();

    /** The sign-in flow's parameters. */
    public FlowParameters q() {
        return this.flowParameters;
    }

    /** The flow's parameters: b is the sign-in session handed to a provider. */
    public static final class FlowParameters {
        public Object b;
    }
}
