/*
 * Holds the parameters of an auth request in generic fields whose meaning depends on which
 * constructor ran. The two activity constructors settle an application id first, from the current
 * token state or from app metadata, and then call initialize to store the context, auth type and
 * extras. The service constructor fills every field directly with collaborator objects instead.
 * The constructor sets kind, and getContext returns the stored context for either kind.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.flow.FlowSettings;
import auth.session.UserId;
import firestore.remote.RemoteEndpoint;
import jobs.WorkerHandle;
import net.renvanix.Validation;
import sdk.SdkException;
import source.SourceConfig;
import tokens.TokenState;

public class AuthRequestBuilder {

    // 0 for the dialog builder constructors, 1 for the service constructor.
    public final int kind;
    public Context context;
    /**
     * Holds the application id string on the dialog paths and a SourceConfig on the service path;
     * the other Object fields likewise change meaning with kind.
     */
    public Object source;
    public Object authType;
    public Object extra;
    public Object extras;
    public int requestCode;
    public Object accessToken;

    public AuthRequestBuilder(FragmentActivity activity, String authType, Bundle extras, int requestCode) {
        this.kind = 0;
        // The token is captured before the active check, so it is stored even when TokenState
        // reports no active token.
        this.accessToken = TokenState.current();
        // Without an active token the application id must come from the app metadata.
        if (!TokenState.isActive()) {
            String from = AppMetadata.readApplicationId(activity);
            if (from == null) {
                throw new SdkException("Attempted to create a builder without a valid access token or a valid default Application ID.");
            }
            // When a token is active, source is left null on this path.
            this.source = from;
        }
        initialize(activity, authType, extras);
    }

    public AuthRequestBuilder(Context context, SourceConfig source, FlowSettings flowSettings, RemoteEndpoint endpoint, UserId userId, WorkerHandle worker)
    {
        this.kind = 1;
        this.context = context;
        this.source = source;
        this.authType = flowSettings;
        this.extra = endpoint;
        this.extras = userId;
        // Only the service path sets requestCode, to 100; the dialog constructors leave it at 0.
        this.requestCode = 100;
        // The worker handle is kept in the accessToken field.
        this.accessToken = worker;
    }

    public AuthRequestBuilder(FragmentActivity activity, String applicationId, Bundle bundle)
    {
        this.kind = 0;
        if (applicationId == null) {
            applicationId = AppMetadata.readApplicationId(activity);
        }
        Validation.requireValue(applicationId, "applicationId");
        this.source = applicationId;
        // On this path authType is always "oauth" and accessToken stays null.
        initialize(activity, "oauth", bundle);
    }

    public final void initialize(FragmentActivity context, String authType, Bundle extras) {
        this.context = context;
        this.authType = authType;
        // A null extras is replaced with an empty Bundle, so this path never leaves extras null.
        if (extras != null) {
            this.extras = extras;
        } else {
            this.extras = new Bundle();
        }
    }

    public final Context getContext() {
        int i = this.kind;
        Context cast = this.context;
        // Both branches return the same stored context, so the result does not depend on kind.
        switch (i) {
            case 0:
                return cast;
            default:
                return cast;
        }
    }
}
