// Stand-in for FirebaseUI's provider sign-in handler (FirebaseUI isn't on the build): k starts
// sign-in with one provider from the picker screen. No provider is reachable here, so it does nothing.
package b8;

import android.app.Activity;

public class c_2 {
    public void k(Object session, Activity activity, String providerId) {
    }
}
