// Stand-in for the GMA Next-Gen SDK's AdInspectorError (ads-mobile-sdk, not served): a type only.
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdInspectorError {
}
