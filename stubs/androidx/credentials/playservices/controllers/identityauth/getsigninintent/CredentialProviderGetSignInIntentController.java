// Stand-in for credentials-play-services-auth's CredentialProviderGetSignInIntentController: the app calls its R8-only members, and the real class is Kotlin-internal.
package androidx.credentials.playservices.controllers.identityauth.getsigninintent;

import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

import kotlin.jvm.internal.Ref;

public class CredentialProviderGetSignInIntentController extends CredentialProviderController {
    /** The sign-in screen could not be started. */
    public static void q(CredentialProviderGetSignInIntentController c) {
        r(c, new GetCredentialUnknownException("Failed to launch the selector UI."));
    }

    public static void r(CredentialProviderGetSignInIntentController c, GetCredentialUnknownException e) {
        c.executor.execute(() -> c.callback.onError(e));
    }

    public static void i(CredentialProviderGetSignInIntentController c, GetCredentialUnsupportedException e) {
        c.executor.execute(() -> c.callback.onError(e));
    }

    /** Reports the error the result handler put into the reference. */
    public static void p(CredentialProviderGetSignInIntentController c, Ref.ObjectRef exception) {
        c.executor.execute(() -> c.callback.onError(exception.element));
    }

    public static void v(CredentialProviderGetSignInIntentController c, GetCredentialResponse response) {
        c.executor.execute(() -> c.callback.onResult(response));
    }
}
