// Stand-in for credentials-play-services-auth's CreateDigitalCredentialController: the app calls its R8-only members, and the real class is Kotlin-internal.
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

public class CreateDigitalCredentialController extends CredentialProviderController {
    /** The provider screen could not be started. */
    public static void p(CreateDigitalCredentialController c) {
        c.executor.execute(() -> c.callback.onError(new CreateCredentialUnknownException("Failed to launch the selector UI.")));
    }

    public static void d(CreateDigitalCredentialController c, CreateCredentialResponse response) {
        c.executor.execute(() -> c.callback.onResult(response));
    }
}
