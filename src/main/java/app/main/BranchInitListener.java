/*
 * Branch session-init callback for MainActivity. It joins the universal object, link properties
 * and error into one multi-line text and passes that text with the activity to o_2.F.
 */
package app.main;

import com.dradavia.presentation.main.MainActivity;

import k6.o_2;
import kotlin.jvm.internal.Intrinsics;

public final class BranchInitListener {
    public final MainActivity activity;

    public BranchInitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onBranchInit(io.branch.indexing.BranchUniversalObject branchUniversalObject, io.branch.referral.util.LinkProperties linkProperties, io.branch.referral.BranchError branchError) {
        MainActivity mainActivity = this.activity;
        // Fails at once if no activity was supplied.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Null arguments appear as the text "null" through string concatenation, so a successful
        // init shows error = null.
        o_2.F(mainActivity, "BRANCH ----- branchReferralInitListener.\nbranchUniversalObject = " + branchUniversalObject + ",\nlinkProperties = " + linkProperties + ",\nerror = " + branchError);
    }
}
