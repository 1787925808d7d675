// Stand-in for play-services-auth's GoogleSignInClient (the sign-in service is not rebuilt).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** Opens the sign-in screen, which answers with the account set up now. */
    public Intent getSignInIntent() {
        return new Intent(this.activity, SignInHubActivity.class)
                .putExtra("account", GoogleSignIn.account)
                .putExtra("clientId", this.options.serverClientId)
                .putExtra("email", this.options.email);
    }
}
