// Stand-in for credentials-play-services-auth's CredentialProviderBeginSignInController (not on the class path).
package androidx.credentials.playservices.controllers.identityauth.beginsignin;

import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

import kotlin.jvm.internal.Ref;

public class CredentialProviderBeginSignInController extends CredentialProviderController {
    public static void k(CredentialProviderBeginSignInController c) {
        c.onError(new GetCredentialUnknownException("Failed to launch the selector UI."));
    }

    public static void m(CredentialProviderBeginSignInController c, GetCredentialUnknownException e) {
        c.onError(e);
    }

    public static void g(CredentialProviderBeginSignInController c, GetCredentialResponse response) {
        c.onResult(response);
    }

    public static void n(CredentialProviderBeginSignInController c, Ref.ObjectRef exception) {
        c.onError(exception.element);
    }
}
