// Stand-in for credentials-play-services-auth's CredentialProviderPlayServicesImpl (not on the class path).
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.ClearCredentialUnknownException;

import java.util.concurrent.Executor;

public final class CredentialProviderPlayServicesImpl {
    public static void $r8$lambda$KPnyPsbzUo0kEQwputkdgA68I1Y(CredentialProviderPlayServicesImpl impl, CancellationSignal signal, Executor executor, CredentialManagerCallback callback, Exception e) {
        if (signal == null || !signal.isCanceled()) {
            executor.execute(() -> callback.onError(new ClearCredentialUnknownException(e.getMessage())));
        }
    }

    public static void $r8$lambda$1UTL_i4hwhJk_BYM4Zcx0ZRJ19w(CredentialProviderPlayServicesImpl impl, ClearCredentialStateRequest request, CancellationSignal signal, Executor executor, CredentialManagerCallback callback, Exception e) {
        $r8$lambda$KPnyPsbzUo0kEQwputkdgA68I1Y(impl, signal, executor, callback, e);
    }
}
