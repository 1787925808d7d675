// Stand-in for the Next-Gen ads SDK's R8-named hq0 (not served).
package ads_mobile_sdk;

import android.view.View;

public interface hq0 extends View.OnClickListener {
    static void a(hq0 target, View view) {
        target.onClick(view);
    }
}
