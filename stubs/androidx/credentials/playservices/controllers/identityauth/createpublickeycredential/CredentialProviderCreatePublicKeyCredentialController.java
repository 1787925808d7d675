// Stand-in for credentials-play-services-auth's CredentialProviderCreatePublicKeyCredentialController: the app calls its R8-only members, and the real class is Kotlin-internal.
package androidx.credentials.playservices.controllers.identityauth.createpublickeycredential;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.playservices.controllers.CredentialProviderController;

public class CredentialProviderCreatePublicKeyCredentialController extends CredentialProviderController {
    public static void j(CredentialProviderCreatePublicKeyCredentialController c, CreateCredentialResponse response) {
        c.executor.execute(() -> c.callback.onResult(response));
    }
}
