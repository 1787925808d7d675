// Stand-in for the Next-Gen ads SDK's AdRequest (not served): a request answers at once.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {
    protected final String adUnitId;

    protected AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main thread: an empty ad unit id fails, any other loads the ad made. */
    public <T> void answer(AdLoadCallback<T> callback, Supplier<T> ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.adUnitId == null || this.adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID"));
            } else {
                callback.onAdLoaded(ad.get());
            }
        });
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(this.adUnitId);
        }
    }
}
