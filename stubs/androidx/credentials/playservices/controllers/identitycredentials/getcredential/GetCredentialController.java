// Stand-in for credentials-play-services-auth's GetCredentialController: the app calls its R8-only members, and the real class is Kotlin-internal.
package androidx.credentials.playservices.controllers.identitycredentials.getcredential;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

import java.util.concurrent.Executor;

public class GetCredentialController extends CredentialProviderController {
    /** The Play Services call failed: reported as GetCredentialUnknownException unless cancelled. */
    public static void h(GetCredentialRequest request, GetCredentialController c, CredentialManagerCallback callback, Executor executor, CancellationSignal signal, Exception e) {
        if (signal == null || !signal.isCanceled()) {
            executor.execute(() -> callback.onError(new GetCredentialUnknownException(e.getMessage())));
        }
    }
}
