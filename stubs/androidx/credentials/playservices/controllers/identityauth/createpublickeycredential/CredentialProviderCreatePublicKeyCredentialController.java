// Stand-in for credentials-play-services-auth's CredentialProviderCreatePublicKeyCredentialController (not on the class path).
package androidx.credentials.playservices.controllers.identityauth.createpublickeycredential;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.playservices.controllers.CredentialProviderController;

public class CredentialProviderCreatePublicKeyCredentialController extends CredentialProviderController {
    public static void j(CredentialProviderCreatePublicKeyCredentialController c, CreateCredentialResponse response) {
        c.onResult(response);
    }
}
