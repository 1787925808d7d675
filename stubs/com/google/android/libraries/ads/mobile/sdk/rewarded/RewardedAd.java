// Stand-in for the Next-Gen ads SDK's RewardedAd (not served): showing opens a plain dialog, then grants the reward.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public class RewardedAd {
    public static void load(AdRequest request, AdLoadCallback<RewardedAd> callback) {
        request.answer(callback, RewardedAd::new);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle("Ad");
        dialog.show();
        new Handler(Looper.getMainLooper()).post(() -> listener.onUserEarnedReward(new RewardItem()));
    }
}
