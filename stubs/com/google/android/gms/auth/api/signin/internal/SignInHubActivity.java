// Stand-in for play-services-auth's sign-in screen: answers at once with the account set up (GoogleSignIn.setTestAccount), or cancels when none is.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra("account");
        String clientId = getIntent().getStringExtra("clientId");
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent().putExtra("account", account);
            if (clientId != null) {
                // An unsigned JWT whose payload names the client, the account and, when asked, the e-mail.
                Map<String, String> claims = new HashMap<>();
                claims.put("aud", clientId);
                claims.put("sub", account);
                if (getIntent().getBooleanExtra("email", false)) {
                    claims.put("email", account);
                }
                int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
                data.putExtra("idToken", "e30." + Base64.encodeToString(new JSONObject(claims).toString().getBytes(), flags) + ".");
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
