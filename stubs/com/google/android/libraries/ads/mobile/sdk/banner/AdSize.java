// Stand-in for the Next-Gen ads SDK's AdSize (not served): adaptive sizes computed from the width asked.
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;

public record AdSize(int width, int height) {

    /** Anchored: at least 50 dp high and at most 15% of the screen height. */
    public static AdSize getLargeAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int screen = context.getResources().getConfiguration().screenHeightDp;
        return new AdSize(width, Math.max(50, Math.min(width * 50 / 320, screen * 15 / 100)));
    }

    /** Inline: the 320x50 banner's ratio, scaled to the width asked. */
    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, width * 50 / 320));
    }
}
