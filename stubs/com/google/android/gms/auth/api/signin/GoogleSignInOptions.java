// Stand-in for play-services-auth's GoogleSignInOptions (service not rebuilt).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    String serverClientId;
    boolean email;

    public static final class Builder {
        private final GoogleSignInOptions options = new GoogleSignInOptions();

        public Builder(GoogleSignInOptions options) {
            this.options.serverClientId = options.serverClientId;
            this.options.email = options.email;
        }

        public Builder requestIdToken(String serverClientId) {
            this.options.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.options.email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            // This returns the builder's own instance, unlike the real build(), which makes a new
            // one.
            return this.options;
        }
    }
}
