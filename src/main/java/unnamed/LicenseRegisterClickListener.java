/*
 * A click listener for ActivityLicenseRegister that sends each click to one of three static button
 * handlers on the activity, picked by mode, and passes the clicked view.
 */
package unnamed;

import android.view.View;

import mic.app.gastosdiarios_clasico.activities.ActivityLicenseRegister;

public final class LicenseRegisterClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityLicenseRegister activity;

    public LicenseRegisterClickListener(ActivityLicenseRegister activityLicenseRegister, int i) {
        this.mode = i;
        this.activity = activityLicenseRegister;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ActivityLicenseRegister activityLicenseRegister = this.activity;
        switch (i) {
            case 0:
                ActivityLicenseRegister.onFirstButtonClick(activityLicenseRegister, view);
                return;
            case 1:
                ActivityLicenseRegister.onSecondButtonClick(activityLicenseRegister, view);
                return;
            // Mode 2 and any value besides 0 and 1 reach the third handler, so a wrong mode
            // misroutes the click instead of failing.
            default:
                ActivityLicenseRegister.onThirdButtonClick(activityLicenseRegister, view);
                return;
        }
    }
}
