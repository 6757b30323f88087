// Stand-in for the Branch SDK's session builder, under the name the app uses (no Branch service
// here): start() reports at once to the callback: the opened link, if the activity was opened
// with one, and no link properties or error.
package deeplink;

import android.app.Activity;
import android.net.Uri;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;

public class BranchSessionBuilder {
    public final Activity activity;
    public Branch.BranchUniversalReferralInitListener callback;
    public boolean reInit;
    public Uri uri;

    public BranchSessionBuilder(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (callback != null) {
            callback.onInitFinished(uri == null ? null : new BranchUniversalObject(uri.toString()), null, null);
        }
    }
}
