// Stand-in for credentials-play-services-auth's CredentialProviderBeginSignInController: the app calls its R8-only members, and the real class is Kotlin-internal.
package androidx.credentials.playservices.controllers.identityauth.beginsignin;

import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

import kotlin.jvm.internal.Ref;

public class CredentialProviderBeginSignInController extends CredentialProviderController {
    /** The sign-in screen could not be started. */
    public static void k(CredentialProviderBeginSignInController c) {
        m(c, new GetCredentialUnknownException("Failed to launch the selector UI."));
    }

    public static void m(CredentialProviderBeginSignInController c, GetCredentialUnknownException e) {
        c.executor.execute(() -> c.callback.onError(e));
    }

    public static void g(CredentialProviderBeginSignInController c, GetCredentialResponse response) {
        c.executor.execute(() -> c.callback.onResult(response));
    }

    /** Reports the error the result handler put into the reference. */
    public static void n(CredentialProviderBeginSignInController c, Ref.ObjectRef exception) {
        c.executor.execute(() -> c.callback.onError(exception.element));
    }
}
