// Stand-in for the Next-Gen ads SDK's RewardItem (not served).
package com.google.android.libraries.ads.mobile.sdk.rewarded;

public class RewardItem {
}
