// Stand-in for play-services-auth's sign-in screen (service not rebuilt): answers at once with the account set up, or cancels when none is.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra("account");
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent().putExtra("account", account);
            if (getIntent().getStringExtra("clientId") != null) {
                // An unsigned JWT whose payload holds the e-mail when the options asked for it.
                Map<String, String> claims = getIntent().getBooleanExtra("email", false) ? Collections.singletonMap("email", account) : Collections.emptyMap();
                int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
                data.putExtra("idToken", "e30." + Base64.encodeToString(new JSONObject(claims).toString().getBytes(), flags) + ".");
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
