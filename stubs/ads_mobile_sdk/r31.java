// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.r31 (ads-mobile-sdk, not served): logs the ad inspector's close.
package ads_mobile_sdk;

import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;

public final class r31 {
    public static void a(AdInspectorError error) {
        Log.i("Ads", "Ad inspector closed: " + error);
    }
}
