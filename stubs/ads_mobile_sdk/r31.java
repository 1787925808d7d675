// Stand-in for the Next-Gen ads SDK's R8-named r31 (not served).
package ads_mobile_sdk;

import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;

public final class r31 {
    public static void a(AdInspectorError error) {
        Log.i("Ads", "Ad inspector closed: " + error);
    }
}
