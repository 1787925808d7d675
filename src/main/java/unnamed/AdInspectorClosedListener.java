/*
 * Passes the ad SDK's inspector-closed callback to one of two static handlers, chosen by a number
 * fixed at construction, and hands each one the error from the callback unchanged.
 */
package unnamed;

import ads_mobile_sdk.r31;
import ads_mobile_sdk.s31;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

public final class AdInspectorClosedListener implements OnAdInspectorClosedListener {

    /**
     * Picks the handler: 0 goes to r31.a, and every other value, including negatives, goes to
     * s31.a.
     */
    public final int variant;

    public AdInspectorClosedListener(int variant) {
        this.variant = variant;
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
        switch (this.variant) {
            case 0:
                r31.a(adInspectorError);
                return;
            default:
                s31.a(adInspectorError);
                return;
        }
    }
}
