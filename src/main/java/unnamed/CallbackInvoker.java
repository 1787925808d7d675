/*
 * Wraps a credential-request failure as a Kotlin no-argument function, so the executor, callback
 * and exception can be captured now and reported later. Calling invoke chooses the reporting
 * helper by kind and returns whatever that helper returns.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final Executor executor;
    public final CredentialManagerCallback callback;
    /**
     * Both cases receive these same three captured values, in the same order; only the helper they
     * go to differs.
     */
    public final GetCredentialException exception;

    public CallbackInvoker(Executor executor, CredentialManagerCallback credentialManagerCallback, GetCredentialException getCredentialException, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.callback = credentialManagerCallback;
        this.exception = getCredentialException;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 goes to the digital-credential controller; every other value, including
        // negatives, goes to ResponseUtils.Companion.i.
        switch (this.kind) {
            case 0:
                return CredentialProviderGetDigitalCredentialController.e(this.executor, this.callback, this.exception);
            default:
                return ResponseUtils.Companion.i(this.executor, this.callback, this.exception);
        }
    }
}
