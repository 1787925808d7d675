// Stand-in for the GMA Next-Gen SDK's OnAdInspectorClosedListener (ads-mobile-sdk, not served).
package com.google.android.libraries.ads.mobile.sdk.common;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
