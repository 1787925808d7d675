/*
 * Delays a call on the password-creation controller until the Runnable runs. It captures the
 * controller and the CreateCredentialException to hand over, and the variant fixed at construction
 * picks which of two static controller methods receives them.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;

public final class CreatePasswordRunnable implements Runnable {

    public final CredentialProviderCreatePasswordController controller;
    public final CreateCredentialException exception;
    /**
     * 0 calls d and any other value calls i.
     */
    public final int variant;

    public CreatePasswordRunnable(CredentialProviderCreatePasswordController credentialProviderCreatePasswordController, CreateCredentialException createCredentialException, int variant) {
        this.variant = variant;
        this.controller = credentialProviderCreatePasswordController;
        // The exception is held by reference and handed to the chosen method as is when run()
        // executes.
        this.exception = createCredentialException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                CredentialProviderCreatePasswordController.d(this.controller, this.exception);
                return;
            default:
                CredentialProviderCreatePasswordController.i(this.controller, this.exception);
                return;
        }
    }
}
