// Stand-in for the Next-Gen ads SDK's OnAdInspectorClosedListener (not served).
package com.google.android.libraries.ads.mobile.sdk.common;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
