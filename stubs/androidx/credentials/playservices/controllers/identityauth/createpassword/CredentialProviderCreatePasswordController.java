// Stand-in for credentials-play-services-auth's CredentialProviderCreatePasswordController (not on the class path).
package androidx.credentials.playservices.controllers.identityauth.createpassword;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePasswordResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

public class CredentialProviderCreatePasswordController extends CredentialProviderController {
    public static void d(CredentialProviderCreatePasswordController c, CreateCredentialException e) {
        c.onError(e);
    }

    public static void i(CredentialProviderCreatePasswordController c, CreateCredentialException e) {
        c.onError(e);
    }

    public static void l(CredentialProviderCreatePasswordController c) {
        c.onResult(new CreatePasswordResponse());
    }

    public static void g(CredentialProviderCreatePasswordController c, CreateCredentialResponse response) {
        c.onResult(response);
    }
}
