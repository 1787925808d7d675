// Stand-in for credentials-play-services-auth's CreatePasswordCredentialController (not on the class path).
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

import android.os.CancellationSignal;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

import java.util.concurrent.Executor;

public class CreatePasswordCredentialController extends CredentialProviderController {
    public static void e(CreatePasswordCredentialController c, CreateCredentialException e) {
        c.onError(e);
    }

    public static void m(CreatePasswordCredentialController c, CreateCredentialException e) {
        c.onError(e);
    }

    public static void g(CreatePasswordCredentialController c, CreatePasswordRequest request, CredentialManagerCallback callback, Executor executor, CancellationSignal signal, Exception e) {
        if (signal == null || !signal.isCanceled()) {
            executor.execute(() -> callback.onError(new CreateCredentialUnknownException(e.getMessage())));
        }
    }

    public static void k(CreatePasswordCredentialController c, CreateCredentialResponse response) {
        c.onResult(response);
    }
}
