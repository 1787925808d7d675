// Stand-in for the Next-Gen ads SDK's R8-named s31 (not served).
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;

public final class s31 {
    public static void a(AdInspectorError error) {
        r31.a(error);
    }
}
