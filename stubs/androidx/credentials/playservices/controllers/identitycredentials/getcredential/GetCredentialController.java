// Stand-in for credentials-play-services-auth's GetCredentialController (not on the class path).
package androidx.credentials.playservices.controllers.identitycredentials.getcredential;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

import java.util.concurrent.Executor;

public class GetCredentialController extends CredentialProviderController {
    public static void h(GetCredentialRequest request, GetCredentialController c, CredentialManagerCallback callback, Executor executor, CancellationSignal signal, Exception e) {
        if (signal == null || !signal.isCanceled()) {
            executor.execute(() -> callback.onError(new GetCredentialUnknownException(e.getMessage())));
        }
    }
}
