// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.hq0 (ads-mobile-sdk, not served): a click handler.
package ads_mobile_sdk;

import android.view.View;

public interface hq0 extends View.OnClickListener {
    static void a(hq0 target, View view) {
        target.onClick(view);
    }
}
