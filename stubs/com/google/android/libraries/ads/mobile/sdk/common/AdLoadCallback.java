// Stand-in for the Next-Gen ads SDK's AdLoadCallback (not served).
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(LoadAdError adError);
}
