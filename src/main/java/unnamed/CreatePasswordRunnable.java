package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;

/**
 * Runnable that delivers a stored CreateCredentialException to the password controller.
 */
public final class CreatePasswordRunnable implements Runnable {

    public final CredentialProviderCreatePasswordController controller;
    public final CreateCredentialException exception;
    public final int variant;

    /**
     * The exception is captured at construction, so a later run still sees the same instance.
     */
    public CreatePasswordRunnable(CredentialProviderCreatePasswordController credentialProviderCreatePasswordController, CreateCredentialException createCredentialException, int i) {
        this.variant = i;
        this.controller = credentialProviderCreatePasswordController;
        this.exception = createCredentialException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        CreateCredentialException createCredentialException = this.exception;
        CredentialProviderCreatePasswordController credentialProviderCreatePasswordController = this.controller;
        // Variant 0 routes to d. Every other value routes to i, with the same controller and
        // exception.
        switch (i) {
            case 0:
                CredentialProviderCreatePasswordController.d(credentialProviderCreatePasswordController, createCredentialException);
                return;
            default:
                CredentialProviderCreatePasswordController.i(credentialProviderCreatePasswordController, createCredentialException);
                return;
        }
    }
}
