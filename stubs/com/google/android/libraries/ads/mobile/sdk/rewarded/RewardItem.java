// Stand-in for the GMA Next-Gen SDK's RewardItem (ads-mobile-sdk, not served): a type only.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

public class RewardItem {
}
