// Stand-in sign-in screen for FirebaseUI (no real identity provider here): name and email fields,
// "Sign in" signs that user into the FirebaseAuth stand-in and returns RESULT_OK with an
// IdpResponse; "Skip" (offered when anonymous sign-in is) signs in anonymously; Back cancels.
package com.firebase.ui.auth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

public class KickoffActivity extends Activity {
    static final String EXTRA_PROVIDERS = "extra_providers";
    /** The uids of the email accounts signed in so far in this process. */
    private static final Set<String> ACCOUNTS = new HashSet<>();

    private EditText name;
    private EditText email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> providers = getIntent().getStringArrayListExtra(EXTRA_PROVIDERS);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        name = new EditText(this);
        name.setHint("Name");
        email = new EditText(this);
        email.setHint("Email");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> signIn(name.getText().toString(), email.getText().toString()));
        layout.addView(name);
        layout.addView(email);
        layout.addView(signIn);
        if (providers != null && providers.contains(AuthUI.ANONYMOUS_PROVIDER)) {
            Button skip = new Button(this);
            skip.setText("Skip");
            skip.setOnClickListener(v -> signInAnonymously());
            layout.addView(skip);
        }
        setContentView(layout);
    }

    /**
     * Signs the user with this email in (the uid follows from the email) and finishes with RESULT_OK;
     * the user is new when that email had no account before in this process.
     */
    public void signIn(String displayName, String emailAddress) {
        if (emailAddress == null || emailAddress.trim().isEmpty()) {
            email.setError("Email");
            return;
        }
        String address = emailAddress.trim();
        String uid = "user-" + Integer.toHexString(address.toLowerCase().hashCode());
        FirebaseAuth.getInstance().signIn(uid, displayName, address);
        finishWith(new IdpResponse(AuthUI.EMAIL_PROVIDER, address, uid, ACCOUNTS.add(uid), null));
    }

    public void signInAnonymously() {
        FirebaseAuth.getInstance().signInAnonymously();
        finishWith(new IdpResponse(AuthUI.ANONYMOUS_PROVIDER, null, null, true, null));
    }

    private void finishWith(IdpResponse response) {
        setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA, response));
        finish();
    }
}
