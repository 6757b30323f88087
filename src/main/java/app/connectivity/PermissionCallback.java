/*
 * Dexter single-permission listener that serves two callers, chosen by kind. Kind 0 runs its
 * stored action only when the permission is granted and only logs a denial. Any other kind moves
 * the loading screen on with proceed on both grant and denial. Both kinds continue the request
 * when a rationale is due, so no explanation is shown first.
 */
package app.connectivity;

import com.dradavia.presentation.main.fragments.loading.LoadingFragment;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.display.Checks;

import kotlin.jvm.functions.Function0;

import logging.DebugLog;

// kind 0 holds an action to run on grant; any other kind holds a LoadingFragment
public final class PermissionCallback
        implements PermissionListener {

    /**
     * Read in every callback to choose between the two behaviours; only 0 is told apart, and every
     * other value acts the same.
     */
    public final int kind;
    /**
     * Its type depends on kind: it is cast to Function0 for kind 0 and to LoadingFragment
     * otherwise, so a wrong pairing fails with a ClassCastException inside the callback.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public PermissionCallback(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        switch (kind) {
            case 0: {
                Checks.checkNotNullParameter(response, "permissionDeniedResponse");
                DebugLog.log(this, "Permission denied " + response.getPermissionName());
                break;
            }

            default: {
                Checks.checkNotNullParameter(response, "permissionDeniedResponse");
                DebugLog.log(this, "Permission denied " + response.getPermissionName());
                LoadingFragment fragment = (LoadingFragment) target;
                fragment.proceed();
            }
        }
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        switch (kind) {
            case 0: {
                Checks.checkNotNullParameter(response, "permissionGrantedResponse");
                Function0 block = (Function0) target;
                block.invoke();
                break;
            }

            default: {
                Checks.checkNotNullParameter(response, "permissionGrantedResponse");
                DebugLog.log(this, "onPermissionGranted");
                LoadingFragment fragment = (LoadingFragment) target;
                fragment.proceed();
            }
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        switch (kind) {
            case 0: {
                Checks.checkNotNullParameter(token, "token");
                token.continuePermissionRequest();
                break;
            }

            default: {
                Checks.checkNotNullParameter(token, "token");
                token.continuePermissionRequest();
            }
        }
    }
}
