// Stand-in for credentials-play-services-auth's CredentialProviderGetSignInIntentController (not on the class path).
package androidx.credentials.playservices.controllers.identityauth.getsigninintent;

import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

import kotlin.jvm.internal.Ref;

public class CredentialProviderGetSignInIntentController extends CredentialProviderController {
    public static void q(CredentialProviderGetSignInIntentController c) {
        c.onError(new GetCredentialUnknownException("Failed to launch the selector UI."));
    }

    public static void r(CredentialProviderGetSignInIntentController c, GetCredentialUnknownException e) {
        c.onError(e);
    }

    public static void i(CredentialProviderGetSignInIntentController c, GetCredentialUnsupportedException e) {
        c.onError(e);
    }

    public static void p(CredentialProviderGetSignInIntentController c, Ref.ObjectRef exception) {
        c.onError(exception.element);
    }

    public static void v(CredentialProviderGetSignInIntentController c, GetCredentialResponse response) {
        c.onResult(response);
    }
}
