// Stand-in for play-services-auth's GoogleSignInClient (service not rebuilt).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public record GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
    public Intent getSignInIntent() {
        // The answer is the preset GoogleSignIn.account, not the account a user picks.
        return new Intent(this.activity, SignInHubActivity.class)
                .putExtra("account", GoogleSignIn.account)
                .putExtra("clientId", this.options.serverClientId)
                .putExtra("email", this.options.email);
    }
}
