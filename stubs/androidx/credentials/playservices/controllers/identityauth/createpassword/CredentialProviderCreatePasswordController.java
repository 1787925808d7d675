// Stand-in for credentials-play-services-auth's CredentialProviderCreatePasswordController: the app calls its R8-only members, and the real class is Kotlin-internal.
package androidx.credentials.playservices.controllers.identityauth.createpassword;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePasswordResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

public class CredentialProviderCreatePasswordController extends CredentialProviderController {
    public static void d(CredentialProviderCreatePasswordController c, CreateCredentialException e) {
        c.executor.execute(() -> c.callback.onError(e));
    }

    public static void i(CredentialProviderCreatePasswordController c, CreateCredentialException e) {
        d(c, e);
    }

    /** The password was saved (result OK): answers with an empty CreatePasswordResponse. */
    public static void l(CredentialProviderCreatePasswordController c) {
        g(c, new CreatePasswordResponse());
    }

    public static void g(CredentialProviderCreatePasswordController c, CreateCredentialResponse response) {
        c.executor.execute(() -> c.callback.onResult(response));
    }
}
