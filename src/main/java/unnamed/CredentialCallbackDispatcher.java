/*
 * Adapts two unrelated callback interfaces onto static helpers by holding a receiver and three
 * untyped arguments whose real types are fixed only by the casts at call time. As a Play Services
 * OnFailureListener, it forwards the failure, with a cancellation signal, an executor and a
 * credential callback, to one of two credential providers chosen by mode. As an exchange-rate
 * OnFinished listener, it ignores mode and forwards the result to FragmentAccounts with an image
 * view, a string and an edit text.
 */
package unnamed;

import android.os.CancellationSignal;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

import mic.app.gastosdiarios_clasico.fragments.FragmentAccounts;
import mic.app.gastosdiarios_clasico.server.RequestExchangeRate;

public final class CredentialCallbackDispatcher implements OnFailureListener, RequestExchangeRate.OnFinished {
    /**
     * Read only by onFailure; onFinish ignores it.
     */
    public final int mode;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;

    /**
     * The arguments are stored untyped, so a mismatch with the callback that later fires surfaces
     * only as a ClassCastException when that callback arrives.
     */
    public CredentialCallbackDispatcher(int mode, Object receiver, Object firstArgument, Object secondArgument, Object thirdArgument) {
        this.mode = mode;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
    }

    @Override
    public void onFailure(Exception exc) {
        switch (this.mode) {
            case 0:
                CredentialProviderGetDigitalCredentialController.g((CredentialProviderGetDigitalCredentialController) this.receiver, (CancellationSignal) this.firstArgument, (Executor) this.secondArgument, (CredentialManagerCallback) this.thirdArgument, exc);
                return;
            default:
                CredentialProviderPlayServicesImpl.$r8$lambda$KPnyPsbzUo0kEQwputkdgA68I1Y((CredentialProviderPlayServicesImpl) this.receiver, (CancellationSignal) this.firstArgument, (Executor) this.secondArgument, (CredentialManagerCallback) this.thirdArgument, exc);
                return;
        }
    }

    @Override
    public void onFinish(Boolean success, String message, double rate) {
        FragmentAccounts.onExchangeRateFinished((FragmentAccounts) this.receiver, (ImageView) this.firstArgument, (String) this.secondArgument, (EditText) this.thirdArgument, success, message, rate);
    }
}
