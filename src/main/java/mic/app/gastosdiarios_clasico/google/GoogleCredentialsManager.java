package mic.app.gastosdiarios_clasico.google;

import android.content.Context;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Signs in with GoogleSignInManager and reports the account's email. Build it while its owner is
 * created: the sign-in screen answers through the launcher registered here.
 */
public class GoogleCredentialsManager implements GoogleSignInManager.OnSignIn {
    private GoogleSignInManager signInManager;
    private SignInCallback callback;

    public interface SignInCallback {
        void onResult(boolean success, String email);
    }

    public GoogleCredentialsManager(Context context, ActivityResultCaller caller) {
        this.signInManager = new GoogleSignInManager(context, caller.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> this.signInManager.handleSignInResult(result)));
    }

    public void signIn(SignInCallback callback) {
        this.callback = callback;
        this.signInManager.start(this);
    }

    @Override
    public void onSigned(boolean success, String email) {
        this.callback.onResult(success, email);
    }
}
