// Stand-in for the GMA Next-Gen SDK's BannerAd (ads-mobile-sdk, not served): a type only.
package com.google.android.libraries.ads.mobile.sdk.banner;

public class BannerAd {
}
