// Stand-in for credentials-play-services-auth's CreatePublicKeyCredentialController (not on the class path).
package androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential;

import android.os.CancellationSignal;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

import java.util.concurrent.Executor;

public class CreatePublicKeyCredentialController extends CredentialProviderController {
    public static void l(CreatePublicKeyCredentialRequest request, CreatePublicKeyCredentialController c, CredentialManagerCallback callback, Executor executor, CancellationSignal signal, Exception e) {
        if (signal == null || !signal.isCanceled()) {
            executor.execute(() -> g(callback, new CreateCredentialUnknownException(e.getMessage())));
        }
    }

    public static void g(CredentialManagerCallback callback, CreateCredentialException e) {
        callback.onError(e);
    }

    public static void f(CreatePublicKeyCredentialController c, CreateCredentialResponse response) {
        c.onResult(response);
    }
}
