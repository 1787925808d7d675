/*
 * A Runnable that hands one CreateCredentialException to a CreatePasswordCredentialController when
 * run, so the hand-off can be queued on an executor or handler; the mode set at construction picks
 * which of two static controller helpers receives it.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

public final class CreatePasswordErrorRunnable implements Runnable {
    public final int mode;
    public final CreatePasswordCredentialController controller;
    public final CreateCredentialException exception;

    public CreatePasswordErrorRunnable(CreatePasswordCredentialController createPasswordCredentialController, CreateCredentialException createCredentialException, int mode) {
        this.mode = mode;
        this.controller = createPasswordCredentialController;
        this.exception = createCredentialException;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CreatePasswordCredentialController.e(this.controller, this.exception);
                return;
            // Every mode but 0 goes to helper m, so an unexpected mode is not rejected.
            default:
                CreatePasswordCredentialController.m(this.controller, this.exception);
                return;
        }
    }
}
