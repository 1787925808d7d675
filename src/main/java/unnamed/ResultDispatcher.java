/*
 * Adapts credential and WorkManager work to callback interfaces. As an OnFailureListener,
 * onFailure reports a failed credential task by calling the matching controller's static handler,
 * chosen by kind, with the request, callback, executor and cancellation signal captured at
 * construction. As a CallbackToFutureAdapter.Resolver, attachCompleter hands the captured
 * executor, tracer, label, function and live data, together with the completer, to OperationKt.a.
 * The fields are general Objects whose contents depend on the constructor used.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.lifecycle.MutableLiveData;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 2 have their own onFailure cases; kind 3 and above go to GetCredentialController, and
 * the kind-4 constructor is meant for the resolver path.
 */
public final class ResultDispatcher implements OnFailureListener, CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object target;
    public final Object request;
    public final Object signal;
    public final Executor executor;
    public final Object callback;

    public ResultDispatcher(CredentialProviderPlayServicesImpl credentialProviderPlayServicesImpl, ClearCredentialStateRequest clearCredentialStateRequest, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.kind = 2;
        this.target = credentialProviderPlayServicesImpl;
        this.request = clearCredentialStateRequest;
        this.signal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    /**
     * Note the parameter order here: callback, then executor, then signal; it differs from the
     * field order and from the other constructors.
     */
    public ResultDispatcher(Object target, Object request, CredentialManagerCallback credentialManagerCallback, Executor executor, CancellationSignal cancellationSignal, int kind) {
        this.kind = kind;
        this.target = target;
        this.request = request;
        this.callback = credentialManagerCallback;
        this.executor = executor;
        this.signal = cancellationSignal;
    }

    /**
     * Always sets kind 4 and stores the function in callback and the live data in signal;
     * attachCompleter reads them back from those fields.
     */
    public ResultDispatcher(Executor executor, Tracer tracer, String label, Function0 function0, MutableLiveData mutableLiveData) {
        this.kind = 4;
        this.executor = executor;
        this.target = tracer;
        this.request = label;
        this.callback = function0;
        this.signal = mutableLiveData;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Does not look at kind: it always starts the WorkManager operation path with the
        // completer it is given.
        return OperationKt.a(this.executor, (Tracer) this.target, (String) this.request, (Function0) this.callback, (MutableLiveData) this.signal, completer);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                CreatePasswordCredentialController.g((CreatePasswordCredentialController) this.target, (CreatePasswordRequest) this.request, (CredentialManagerCallback) this.callback, this.executor, (CancellationSignal) this.signal, exc);
                return;
            case 1:
                // For kind 1 the caller must put the request in target and the controller in
                // request, the reverse of kind 0.
                CreatePublicKeyCredentialController.l((CreatePublicKeyCredentialRequest) this.target, (CreatePublicKeyCredentialController) this.request, (CredentialManagerCallback) this.callback, this.executor, (CancellationSignal) this.signal, exc);
                return;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$1UTL_i4hwhJk_BYM4Zcx0ZRJ19w((CredentialProviderPlayServicesImpl) this.target, (ClearCredentialStateRequest) this.request, (CancellationSignal) this.signal, this.executor, (CredentialManagerCallback) this.callback, exc);
                return;
            default:
                // Like kind 1, this case expects the GetCredentialRequest in target and the
                // controller in request.
                GetCredentialController.h((GetCredentialRequest) this.target, (GetCredentialController) this.request, (CredentialManagerCallback) this.callback, this.executor, (CancellationSignal) this.signal, exc);
                return;
        }
    }
}
