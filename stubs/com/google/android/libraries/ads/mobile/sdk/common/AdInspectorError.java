// Stand-in for the Next-Gen ads SDK's AdInspectorError (not served).
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdInspectorError {
}
