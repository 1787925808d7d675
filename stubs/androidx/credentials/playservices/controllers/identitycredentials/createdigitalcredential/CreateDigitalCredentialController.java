// Stand-in for credentials-play-services-auth's CreateDigitalCredentialController (not on the class path).
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

public class CreateDigitalCredentialController extends CredentialProviderController {
    public static void p(CreateDigitalCredentialController c) {
        c.onError(new CreateCredentialUnknownException("Failed to launch the selector UI."));
    }

    public static void d(CreateDigitalCredentialController c, CreateCredentialResponse response) {
        c.onResult(response);
    }
}
