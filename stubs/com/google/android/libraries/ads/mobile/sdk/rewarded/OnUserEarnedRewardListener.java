// Stand-in for the Next-Gen ads SDK's OnUserEarnedRewardListener (not served).
package com.google.android.libraries.ads.mobile.sdk.rewarded;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
