// Stand-in for the GMA Next-Gen SDK's OnUserEarnedRewardListener (ads-mobile-sdk, not served).
package com.google.android.libraries.ads.mobile.sdk.rewarded;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
