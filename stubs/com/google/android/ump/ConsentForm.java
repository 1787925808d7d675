// Stand-in for UMP's ConsentForm (user-messaging-platform, not served): holds the dismissed listener only.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
