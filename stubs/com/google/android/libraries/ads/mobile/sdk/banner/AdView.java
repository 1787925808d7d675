// Stand-in for the Next-Gen ads SDK's AdView (not served): shows a plain placeholder as its ad.
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(BannerAdRequest request, AdLoadCallback<BannerAd> callback) {
        request.answer(callback, () -> {
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.LTGRAY);
            float dp = getResources().getDisplayMetrics().density;
            removeAllViews();
            // In place of a served ad, a gray label fills the requested size: 320x50 dp at density
            // 2 becomes 640x100 pixels.
            addView(ad, new LayoutParams((int) (request.adSize.width() * dp), (int) (request.adSize.height() * dp), Gravity.CENTER));
            return new BannerAd();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
