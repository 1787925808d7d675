// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.bz (ads-mobile-sdk, not served): routes a click or a touch to its bq2.
package ads_mobile_sdk;

import android.view.MotionEvent;
import android.view.View;

public final class bz {
    public static void a(bq2 target, View view) {
        target.onClick(view);
    }

    public static boolean a(bq2 target, View view, MotionEvent event) {
        return target.onTouch(view, event);
    }
}
