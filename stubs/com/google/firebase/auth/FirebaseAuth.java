// Stand-in for firebase-auth's FirebaseAuth (not served): signs in with the Google ID token's claims.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return this.currentUser;
    }

    /**
     * Reads the token's claims locally and completes at once, whereas Firebase verifies the
     * credential with its backend asynchronously.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String[] parts = String.valueOf(credential.idToken()).split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE)));
            this.currentUser = new FirebaseUser(claims.optString("email", null));
            return Tasks.forResult(new AuthResult());
        } catch (JSONException | RuntimeException e) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed", e));
        }
    }
}
