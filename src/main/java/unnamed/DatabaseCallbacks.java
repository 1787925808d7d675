/*
 * Lets FragmentDatabase receive sign-in results, service finish results and process-end notices
 * through one object that holds only the fragment. Each callback forwards its arguments to a
 * static FragmentDatabase handler. No other state is kept, so one instance can be registered for
 * all three.
 */
package unnamed;

import mic.app.gastosdiarios_clasico.fragments.FragmentDatabase;
import mic.app.gastosdiarios_clasico.google.GoogleCredentialsManager;
import mic.app.gastosdiarios_clasico.server.Services;

public final class DatabaseCallbacks implements GoogleCredentialsManager.SignInCallback, Services.OnFinished, Services.OnProcessEnd {

    public final FragmentDatabase fragment;

    public DatabaseCallbacks(FragmentDatabase fragmentDatabase) {
        this.fragment = fragmentDatabase;
    }

    @Override // mic.app.gastosdiarios_clasico.server.Services.OnProcessEnd
    public void onEnd() {
        FragmentDatabase.onServiceProcessEnd(this.fragment);
    }

    @Override // mic.app.gastosdiarios_clasico.server.Services.OnFinished
    public void onFinish(Boolean success, String message) {
        FragmentDatabase.onServiceFinished(this.fragment, success, message);
    }

    @Override // mic.app.gastosdiarios_clasico.google.GoogleCredentialsManager.SignInCallback
    public void onResult(boolean success, String email) {
        FragmentDatabase.onSignInResult(this.fragment, success, email);
    }
}
