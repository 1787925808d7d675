// Stand-in for the Next-Gen ads SDK's InterstitialAd (not served): showing opens a plain dialog as the ad.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public class InterstitialAd {
    public static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        request.answer(callback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle("Ad");
        dialog.show();
    }
}
