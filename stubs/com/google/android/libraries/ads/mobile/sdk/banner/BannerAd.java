// Stand-in for the Next-Gen ads SDK's BannerAd (not served).
package com.google.android.libraries.ads.mobile.sdk.banner;

public class BannerAd {
}
