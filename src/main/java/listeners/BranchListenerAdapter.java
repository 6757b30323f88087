/*
 * Turns Branch's referral init callback into a call on the app's own listener. When Branch
 * finishes setting up a session, onInitFinished passes the universal object, link properties and
 * error on unchanged.
 */
package listeners;

import app.main.BranchInitListener;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

/**
 * Hands the Branch session result on to the activity's BranchInitListener.
 */
public final class BranchListenerAdapter implements Branch.BranchUniversalReferralInitListener {
    /**
     * Set once at construction, so every callback reaches this one listener.
     */
    public final BranchInitListener listener;

    public BranchListenerAdapter(BranchInitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
        listener.onBranchInit(branchUniversalObject, linkProperties, error);
    }
}
