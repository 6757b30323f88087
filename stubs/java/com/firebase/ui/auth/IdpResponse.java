// Stand-in for FirebaseUI's sign-in response: the provider used, the user's email and token,
// whether the user is new, or the error that ended the sign-in.
package com.firebase.ui.auth;

import java.io.Serializable;

import android.content.Intent;

/**
 * Serializable and read back with getSerializableExtra here, whereas FirebaseUI's IdpResponse is
 * Parcelable and travels in the intent as a parcel.
 */
public class IdpResponse implements Serializable {
    static final String EXTRA = "extra_idp_response";

    private final String providerType;
    private final String email;
    private final String token;
    private final boolean newUser;
    private final FirebaseUiException error;

    IdpResponse(String providerType, String email, String token, boolean newUser, FirebaseUiException error) {
        this.providerType = providerType;
        this.email = email;
        this.token = token;
        this.newUser = newUser;
        this.error = error;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null ? null : (IdpResponse) resultIntent.getSerializableExtra(EXTRA);
    }

    public String getProviderType() {
        return providerType;
    }

    public String getEmail() {
        return email;
    }

    public String getIdpToken() {
        return token;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public FirebaseUiException getError() {
        return error;
    }

    @Override
    public String toString() {
        return "IdpResponse{provider=" + providerType + ", email=" + email + ", newUser=" + newUser + ", error=" + error + "}";
    }
}
