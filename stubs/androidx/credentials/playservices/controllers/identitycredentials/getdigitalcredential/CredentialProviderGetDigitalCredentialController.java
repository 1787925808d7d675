// Stand-in for credentials-play-services-auth's CredentialProviderGetDigitalCredentialController (not on the class path).
package androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.controllers.CredentialProviderController;

import java.util.concurrent.Executor;

import kotlin.Unit;

public class CredentialProviderGetDigitalCredentialController extends CredentialProviderController {
    public static Object e(Executor executor, CredentialManagerCallback callback, GetCredentialException e) {
        executor.execute(() -> callback.onError(e));
        return Unit.INSTANCE;
    }

    public static void g(CredentialProviderGetDigitalCredentialController c, CancellationSignal signal, Executor executor, CredentialManagerCallback callback, Exception e) {
        if (signal == null || !signal.isCanceled()) {
            e(executor, callback, new GetCredentialUnknownException(e.getMessage()));
        }
    }
}
