// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.lm1 (ads-mobile-sdk, not served): a click handler.
package ads_mobile_sdk;

import android.view.View;

public interface lm1 extends View.OnClickListener {
    static void a(lm1 target, View view) {
        target.onClick(view);
    }
}
