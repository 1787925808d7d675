// Stand-in for the Next-Gen ads SDK's R8-named bz (not served).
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
